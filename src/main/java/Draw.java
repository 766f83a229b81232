import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Drawing helpers shared by all screens.
 */
public final class Draw
{
	/** Glyphs are square cells of the glyph sheet, numbered row by row. */
	private static final int GLYPH_SIZE = 12;
	/** TileMap's flip values 0 to 3: none, horizontal, vertical, both. */
	private static final int[] FLIPS =
	{ Sprite.TRANS_NONE, Sprite.TRANS_MIRROR, Sprite.TRANS_MIRROR_ROT180, Sprite.TRANS_ROT180 };

	public static void fillBackground(Graphics g, int color, int x, int y, int w, int h)
	{
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	public static void drawText(Graphics g, String s, int x, int y, int anchor, int color)
	{
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	public static void drawImage(Graphics g, Image img, int transform, int x, int y, int anchor)
	{
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
	}

	/** Copies a w x h region at (sx, sy) of img to (x, y), flipped as TileMap's flip value says. */
	public static void drawRegion(Graphics g, Image img, int sx, int sy, int w, int h, int flip, int x, int y)
	{
		g.drawRegion(img, sx, sy, w, h, FLIPS[flip], x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Draws a run of glyphs from the glyph sheet. The anchor is a Graphics anchor; without LEFT or
	 * RIGHT the run is centred on x. A style of 0 or more moves the run down by that many pixels,
	 * and -1 (the selected item) raises it by one.
	 */
	public static void drawGlyphs(Graphics g, short[] glyphs, int style, int x, int y, int anchor)
	{
		int step = GLYPH_SIZE + 2;
		int width = glyphs.length * step;
		if ((anchor & Graphics.RIGHT) != 0)
			x -= width;
		else if ((anchor & Graphics.LEFT) == 0)
			x -= width >> 1;
		if ((anchor & Graphics.BOTTOM) != 0)
			y -= GLYPH_SIZE;
		else if ((anchor & Graphics.VCENTER) != 0)
			y -= GLYPH_SIZE >> 1;
		int columns = GameScreen.glyphs.getWidth() / GLYPH_SIZE;
		for (int i = 0; i < glyphs.length; i++)
		{
			drawRegion(g, GameScreen.glyphs, glyphs[i] % columns * GLYPH_SIZE, glyphs[i] / columns * GLYPH_SIZE,
					GLYPH_SIZE, GLYPH_SIZE, 0, x + i * step, y + style);
		}
	}

	/** The yes / no labels of the two soft keys. */
	public static void drawHint(Graphics g)
	{
		drawText(g, "C\u00f3 ", 2, 240 - 6 - Fonts.lineHeight, 20, 0xff00);
		drawText(g, "Kh\u00f4ng ", 320 - 2, 240 - 6 - Fonts.lineHeight, 24, 0xff00);
	}
}
