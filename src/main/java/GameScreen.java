import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mbox.MBoxClient;

/**
 * The screens and pieces of interface that the menus and the shop share.
 */
public final class GameScreen
{
	/** Set when a screen has changed and is to be drawn again. */
	public static boolean dirty;
	public static Sprites uiSprites;
	/** The glyph sheet of Draw.drawGlyphs. */
	public static Image glyphs;
	private static GameScreen instance;
	/** The first help line shown. */
	private static int helpTop;

	public MBoxClient mboxClient;

	public final String[] menuLabels =
	{ "C\u1ea5p \u0111\u1ed9: s\u1ee9c m\u1ea1nh c\u1ee7a nh\u00e2n v\u1eadt ", //
			"Kinh nghi\u1ec7m: \u0111\u1ee7 th\u00ec l\u00ean c\u1ea5p ", //
			"V\u00e0ng: d\u00f9ng \u0111\u1ec3 mua s\u1eafm ", //
			"Ba l\u00f4: \u0111\u1ed3 ch\u01b0a trang b\u1ecb ", //
			"Trang b\u1ecb: v\u0169 kh\u00ed, gi\u00e1p, m\u0169, b\u00f9a ", //
			"K\u1ef9 n\u0103ng: t\u1eeb c\u1ea5p 1 tr\u1edf l\u00ean ", //
			"C\u1eeda h\u00e0ng: mua b\u1eb1ng SMS ", //
			"L\u01b0u tr\u1eef: hai v\u1ecb tr\u00ed l\u01b0u " };

	private static final String[] helpText =
	{ "Ph\u00edm m\u0169i t\u00ean, 2 4 6 8: di chuy\u1ec3n ", //
			"5 ho\u1eb7c OK: ch\u1ecdn ", //
			"Ph\u00edm m\u1ec1m tr\u00e1i: c\u1eeda h\u00e0ng ", //
			"Ph\u00edm m\u1ec1m ph\u1ea3i: l\u01b0u v\u00e0 tho\u00e1t ", //
			"T\u01b0\u1eddng \u0111en ch\u1eb7n \u0111\u01b0\u1eddng ", //
			"L\u00ean / xu\u1ed1ng: cu\u1ed9n trang n\u00e0y " };

	private static final String[] rankingLabels =
	{ "C\u1ed1t truy\u1ec7n: ", "Nhi\u1ec7m v\u1ee5: ", "Th\u00e0nh t\u1ef1u: ", "K\u1ef9 n\u0103ng: ",
			"Thu\u1ed9c t\u00ednh: ", "T\u1ed5ng \u0111i\u1ec3m: " };

	private GameScreen()
	{
	}

	public static GameScreen getInstance()
	{
		if (instance == null)
			instance = new GameScreen();
		return instance;
	}

	public final void loadResources()
	{
		uiSprites = new Sprites(MathUtil.loadImage("/u/ui"));
		glyphs = MathUtil.loadImage("/u/gl");
	}

	public final void createMBoxClient()
	{
		mboxClient = new MBoxClient();
	}

	/** A framed panel, with the corner frame at its four corners. */
	public final void drawPanel(Graphics g, int corner, int x, int y, int w, int h)
	{
		Draw.fillBackground(g, 0x101830, x, y, w, h);
		g.setColor(0xc0a060);
		g.drawRect(x, y, w - 1, h - 1);
		uiSprites.drawFrameTransformed(g, corner, x + 4, y + 4, 0);
		uiSprites.drawFrameTransformed(g, corner, x + w - 4, y + 4, 2);
		uiSprites.drawFrameTransformed(g, corner, x + 4, y + h - 4, 1);
		uiSprites.drawFrameTransformed(g, corner, x + w - 4, y + h - 4, 3);
	}

	/** The two slots (subState 0), continue or clear (1), and the clear prompt (2). */
	public final void paintSlotMenu(Graphics g, int subState, int selected)
	{
		String title = "Ch\u1ecdn v\u1ecb tr\u00ed l\u01b0u ";
		String[] rows = { "Ti\u1ebfp t\u1ee5c ", "X\u00f3a " };
		if (subState == 0)
		{
			rows = new String[2];
			for (byte i = 0; i < 2; i++)
			{
				byte[] slot = Dialog.saveSlots[i];
				rows[i] = (i + 1) + ". " + (slot[0] == 0 ? "Tr\u1ed1ng " : "C\u1ea5p " + slot[1] + " - M\u00e0n " + slot[2]);
			}
		}
		else if (subState == 2)
		{
			title = "X\u00f3a d\u1eef li\u1ec7u n\u00e0y? ";
			rows = new String[] { "C\u00f3 ", "Kh\u00f4ng " };
		}
		drawPage(g, title, null, 0);
		drawBars(g, rows.length, selected, 90, 40);
		for (byte i = 0; i < rows.length; i++)
			Draw.drawText(g, rows[i], 160, 90 + i * 40 - (Fonts.lineHeight >> 1), 17, 0xffffff);
	}

	public final void paintHelp(Graphics g, int page)
	{
		drawPage(g, "Tr\u1ee3 gi\u00fap ", helpText, helpTop);
	}

	/** Scrolls the help with up and down; called every frame on the help screen. */
	public static void updateHelp()
	{
		if (GameCanvas.consumeKeyFlag(4))
			helpTop = Math.min(helpTop + 1, helpText.length - 5);
		else if (GameCanvas.consumeKeyFlag(8))
			helpTop = Math.max(helpTop - 1, 0);
	}

	public final void paintLabels(Graphics g, int top, int page)
	{
		drawPage(g, "Ch\u00fa gi\u1ea3i ", menuLabels, top);
	}

	public final void paintAbout(Graphics g, int top)
	{
		drawPage(g, "Gi\u1edbi thi\u1ec7u ", MainMenu.aboutText, top);
	}

	/** Scores the game last played or loaded. */
	public final void requestRanking(int board)
	{
		GameCanvas.updateStats();
	}

	/** True while the ranking stays open; the right soft key closes it. */
	public final boolean updateRanking()
	{
		return !GameCanvas.consumeKeyFlag(8192);
	}

	public final void paintRanking(Graphics g)
	{
		String[] lines = new String[6];
		for (byte i = 0; i < 6; i++)
			lines[i] = rankingLabels[i] + GameCanvas.scores[i];
		drawPage(g, "X\u1ebfp h\u1ea1ng ", lines, 0);
		Draw.drawText(g, lines[5], 160, 210 - Fonts.lineHeight, 17, 0xffcc00);
	}

	/** The shop list: a bar for each of count rows, row index highlighted. */
	public final void drawGrid(Graphics g, int count, int index)
	{
		drawPanel(g, 16, 40, 16, 240, 208);
		drawBars(g, count, index, 51 - Fonts.baseline + (Fonts.lineHeight >> 1), 175 / count);
		Draw.drawText(g, "Quay tr\u1edf l\u1ea1i ", 320 - 2, 240 - 2 - Fonts.lineHeight, 24, 0xff00);
	}

	private void drawBars(Graphics g, int count, int index, int y, int step)
	{
		for (byte i = 0; i < count; i++)
			uiSprites.drawFrame(g, i == index ? 7 : 8, 160, y + i * step);
	}

	/** A full screen with a title and, when lines are given, five of them from top. */
	private void drawPage(Graphics g, String title, String[] lines, int top)
	{
		Draw.fillBackground(g, 0, 0, 0, 320, 240);
		drawPanel(g, 16, 8, 8, 304, 200);
		Draw.drawText(g, title, 160, 16, 17, 0xffcc00);
		for (int i = top; lines != null && i < top + 5 && i < lines.length; i++)
			Draw.drawText(g, lines[i], 160, 50 + (i - top) * 30, 17, 0xffffff);
		Draw.drawText(g, "Quay tr\u1edf l\u1ea1i ", 320 - 2, 240 - 2 - Fonts.lineHeight, 24, 0xff00);
	}

	/** Frames of the ui sheet, drawn centred on the point given. */
	public static final class Sprites
	{
		/** {x, y, width, height} per frame: 7 and 8 the menu bars, 16 a panel corner, 27 an arrow. */
		private static final short[][] frames = new short[28][];
		private final Image sheet;

		static
		{
			frames[7] = new short[] { 0, 0, 200, 26 };
			frames[8] = new short[] { 0, 26, 176, 20 };
			frames[16] = new short[] { 0, 46, 8, 8 };
			frames[27] = new short[] { 8, 46, 12, 12 };
		}

		Sprites(Image sheet)
		{
			this.sheet = sheet;
		}

		public final void drawFrame(Graphics g, int f, int x, int y)
		{
			drawFrameTransformed(g, f, x, y, 0);
		}

		public final void drawFrameTransformed(Graphics g, int f, int x, int y, int transform)
		{
			short[] r = frames[f];
			g.drawRegion(sheet, r[0], r[1], r[2], r[3], transform, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
