/*
 * Runs the title menu scene: enter() loads the shared cover, the pop-up images and the save-slot
 * data and builds the item list, update() turns key flags into moves between numbered states, and
 * paint() draws whatever the current state shows. One state byte picks the screen and a
 * subState/selected pair tracks the choice within it, and setState() resets both on every switch.
 * Picking menu item id N enters state N, so item ids, itemGlyphs rows and state numbers must stay
 * in line. Some states only act once and fall back to state 0, while the slot menu starts a game
 * through Loader.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 主菜单场景实现。
 */
public final class MainMenu implements Scene
{

	/**
	 * Glyph ids for each item label, indexed by item id; row 0 is empty because no item uses id 0.
	 */
	public static final short[][] itemGlyphs =
	{
	{},
	{ 114, 115, 25, 26 },
	{ 64, 65 },
			{ 101, 102 },
			{ 169, 170 },
			{ 103, 67 },
			{ 138, 139, 137, 109 },
			{ 140, 12, 108, 109 },
			{ 134, 134, 25, 26, 27, 141 },
			{ 128, 129, 142, 143 },
			{ 144, 145, 146, 147 },
			{ 148, 149, 25, 26, 27, 141 },
			{ 150, 151, 144, 145 },
			{ 150, 151, 144, 145 },
			{ 132, 133, 27, 141 },
			{ 134, 134, 137, 109 }
	};

	/** 未选中菜单项的绘制参数 */
	private static final byte[] itemOffsets =
	{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Current screen: 0 is the menu; any other value is the item id or fixed number that
	 * setState() was given.
	 */
	private byte state;
	/**
	 * Step within the slot screen (state 1): 0 picks a slot, 1 picks play or delete, 2 confirms
	 * the delete.
	 */
	private byte subState;
	/** 选中的子项 */
	private int selected;
	/** 当前选中的项目 */
	private byte cursor;
	/** 当前介绍页（推广链接）索引 */
	private byte linkIndex;
	/**
	 * Item ids shown top to bottom. Each id is both an itemGlyphs row and a state number.
	 */
	private static byte[] menuItems =
	{ 1, 2, 3, 4, 15, 9, 8, 5 };
	/**
	 * Single instance, created lazily by getInstance().
	 */
	private static MainMenu instance;
	/** 介绍页顶部图片 */
	private Image[] mainImages = new Image[1];
	/** 动画图片帧 */
	private Image[] animImages = new Image[3];
	/**
	 * Counts 0 through 40 and then wraps, so the two animation frames alternate about every 20
	 * paints.
	 */
	private int animTick = 0;

	/**
	 * One page per intro index; the first line of each page is drawn in red.
	 */
	private final String[][] introText =
	{
	{ "Zhu Ling - thanh kiếm của Star biến ", //
			"Magic và sau đó trên thế giới, những thay đổi sao, ", //
			"Thiên thần Meijuan, hỗn loạn Glory. ", //
			"Những ấn tượng nhất sử thi võ thuật tưởng tượng: ", //
			"\" Zhu Ling - thanh kiếm của Star biến \" " } //
	};

	/**
	 * Text lines for the About screen, scrolled in update() state 4 so that at most five lines of
	 * offset remain.
	 */
	public static String[] aboutText =
	{ "<Name Của game>", //
			"vệ binh ", //
			"Máu bóng Blade ", //
			"Phiên bản: 1.00 ", //
			"trò chơi ", "Nhà phát triển ", //
			"Example ", //
			"Thông tin công nghệ ", //
			"(Hà Nội)", //
			"Công ty TNHH ", //
			"dịch vụ khách hàng điện thoại ", //
			"000-0000", "0000-000", //
			"< dịch vụ khách hàng", //
			"E- mail>", //
			"cs@studio", //
			"mail.example", };

	private boolean loaded = false;

	private static boolean busy = false;

	/**
	 * A 10×240 ARGB strip filled with translucent dark blue, tiled across the screen to dim the
	 * cover behind the menu.
	 */
	private int[] backgroundPixels;

	private void drawIntro(Graphics g, int type)
	{
		Draw.fillBackground(g, 0, 0, 0, 320, 240);
		// 顶部
		Draw.drawImage(g, mainImages[type], 0, 160, 8, 17);
		// Divides the space below the header image evenly among the page's lines; e.g. a 100 px
		// image, a 20 px line height and 5 lines give (232-100-20)/5 = 22 px per line.
		int height = (byte) ((232 - mainImages[type].getHeight() - Fonts.lineHeight) / introText[type].length);
		// Starts half a line below the image, less the font baseline, so that each line centres in
		// its slot.
		int y = (byte) (8 + mainImages[type].getHeight() + (height >> 1) - Fonts.baseline);
		for (byte i = 0; i < introText[type].length; i++)
		{
			g.setColor(i == 0 ? 0xff0000 : 0xFFFFFF);
			g.drawString(introText[type][i], 160, y + height * i, 17);
		}
		if (introText.length > 1)
		{
			// The page arrows are drawn only when there is more than one page, and frameCount & 8
			// moves them by 0 or 8 px so they bob.
			GameScreen.uiSprites.drawFrameTransformed(g, 27, 20 + (GameCanvas.frameCount & 8), 116, 7);
			GameScreen.uiSprites.drawFrameTransformed(g, 27, 300 - (GameCanvas.frameCount & 8), 116, 4);
		}
	}

	private void openUrl()
	{
		// Reads the JAD property Tj1Url for page 0, Tj2Url for page 1, and so on.
		GameCanvas.getInstance().openUrl(
				Midlet.midlet.getAppProperty("Tj" + (linkIndex + 1) + "Url"));
	}

	private MainMenu()
	{
	}

	public static MainMenu getInstance()
	{
		if (instance == null)
		{
			instance = new MainMenu();
		}

		return instance;
	}

	public final void exit()
	{
		// The cover image is a static field of MenuScene, so clearing it here lets enter() load it
		// again later.
		MenuScene.coverImage = null;
		backgroundPixels = null;

		for (byte i = 0; i < mainImages.length; i++)
		{
			mainImages[i] = null;
		}
		for (byte i = 0; i < animImages.length; i++)
		{
			animImages[i] = null;
		}
	}

	public final void enter()
	{
		// The ids are chosen only when no list exists yet: 6 is added when PurchaseManager.label
		// is not empty and 7 when gameCenterUrl is not empty.
		if (menuItems == null)
		{
			if (PurchaseManager.label.equals(""))
			{
				if (PurchaseManager.gameCenterUrl.equals(""))
					menuItems = new byte[]
					{ 1, 2, 3, 4, 5 };
				else
					menuItems = new byte[]
					{ 1, 7, 2, 3, 4, 5 };
			}
			else
			{
				if (PurchaseManager.gameCenterUrl.equals(""))
					menuItems = new byte[]
					{ 1, 6, 2, 3, 4, 5 };
				else
					menuItems = new byte[]
					{ 1, 6, 7, 2, 3, 4, 5 };
			}
		}
		if (MenuScene.coverImage == null)
		{
			MenuScene.coverImage = MathUtil.loadImage("/l/cv");
		}
		// 2400 = 10 × 240 pixels, the strip width and screen height that paint() uses in drawRGB.
		backgroundPixels = new int[2400];
		for (int i = 0; i < backgroundPixels.length; i++)
			backgroundPixels[i] = 0x99000033;
		GameScreen.dirty = true;
		Dialog.getInstance().clear();
		Dialog.getInstance().load("sl");
		// Runs before the images load; it only sets fields and marks the screen dirty.
		setState(0);
		// 介绍页图片
		for (byte i = 0; i < mainImages.length; i++)
		{
			mainImages[i] = MathUtil.loadImage("/l/m" + i);
		}
		// 动画映射
		for (byte i = 0; i < animImages.length; i++)
		{
			animImages[i] = MathUtil.loadImage("/l/" + i);
		}
	}

	public final void paint(Graphics g)
	{
		switch (state)
		{
		case 0:
			Draw.fillBackground(g, 0, 0, 0, 320, 240);
			if (MenuScene.coverImage != null)
				Draw.drawImage(g, MenuScene.coverImage, 0, 160, 120, 3);
			for (int w = 0; w < 320; w += 10)
			{
				// Thirty-two passes of 10 px cover the 320 px width, and alpha processing keeps
				// the cover visible under the tint.
				g.drawRGB(backgroundPixels, 10, 0, w, 0, 10, 240, true);
			}
			GameScreen.getInstance().drawPanel(g, 16, 72, 16, 176, 208);
			for (byte i = 0; i < menuItems.length; i++)
			{
				if (cursor == i)
				{
					// Rows are spread over 180 px by integer math; with 8 items they sit at 42,
					// 64, 87, … Frame 7 marks the cursor row and frame 8 the others.
					GameScreen.uiSprites.drawFrame(g, 7, 160, 42 + (i * 180 / menuItems.length));
				}
				else
				{
					GameScreen.uiSprites.drawFrame(g, 8, 160, 42 + (i * 180 / menuItems.length));
				}
				if (cursor == i)
				{
					g.setColor(0xffffff);
					// An offset of -1 is passed for the highlighted label and itemOffsets for the
					// rest.
					Draw.drawGlyphs(g, itemGlyphs[menuItems[i]], -1, 160, 43 + (i * 180 / menuItems.length), 2);
				}
				else
				{
					Draw.drawGlyphs(g, itemGlyphs[menuItems[i]], itemOffsets[menuItems[i]], 160, 43 + (i * 180 / menuItems.length), 2);
				}
			}

			// 动画
			animTick = animTick++ < 40 ? animTick : 0;
			// 动画背景
			g.drawImage(animImages[0], 320, 240, 40);
			// 动画1
			if (animTick < 20) {
				g.drawImage(animImages[1], 320, 240, 40);
			}
			// 动画2
			if (animTick >= 20) {
				g.drawImage(animImages[2], 320, 240, 40);
			}
			break;
		}

		// The second switch draws every state other than 0, which the first switch handles alone.
		switch (state)
		{
		case 1:
			GameScreen.getInstance().paintSlotMenu(g, subState, selected);
			break;
		case 2:
			GameScreen.getInstance().paintHelp(g, 1);
			break;
		case 3:
			GameScreen.getInstance().paintLabels(g, selected, 1);
			break;
		case 4:
			GameScreen.getInstance().paintAbout(g, selected);
			break;
		case 5:
			drawIntro(g, linkIndex);
			// States 5, 10 and 12 draw the same page and differ only in the right-hand label:
			// Thoát exits the game, Quay trở lại goes back to the menu.
			Draw.drawText(g, "miễn phí tải về ", 2, 240 - 2 - Fonts.lineHeight, 20, 0xff00);
			Draw.drawText(g, "Thoát ", 320 - 2, 240 - 2 - Fonts.lineHeight, 24, 0xff00);
			break;
		case 9:
			GameScreen.getInstance().paintRanking(g);
			break;
		case 10:
		case 12:
			drawIntro(g, linkIndex);
			Draw.drawText(g, "miễn phí tải về ", 2, 240 - 2 - Fonts.lineHeight, 20, 0xff00);
			Draw.drawText(g, "Quay trở lại ", 320 - 2, 240 - 2 - Fonts.lineHeight, 24, 0xff00);
			break;
		}
	}

	public final void update()
	{
		// Any key held forces a repaint, even if no flag gets consumed below.
		if (GameCanvas.keyState != 0)
			GameScreen.dirty = true;
		switch (state)
		{
		case 10:
		case 12:
			if (GameCanvas.consumeKeyFlag(1))
			{
				// Page index wraps in both directions; with the single page in introText it always
				// stays 0.
				linkIndex = (byte) (++linkIndex >= introText.length ? 0 : linkIndex);
			}
			else if (GameCanvas.consumeKeyFlag(2))
			{
				linkIndex = (byte) (--linkIndex < 0 ? introText.length - 1
						: linkIndex);
			}
			else if (GameCanvas.consumeKeyFlag(4096))
			{
				openUrl();
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				setState(0);
			}
			break;
		// States 6, 7, 8, 11 and 15 are one-shot: they return to the menu first and then open a
		// URL or start the MBox client, each on a single update.
		case 6:
			setState(0);
			if (PurchaseManager.label != null
					&& !PurchaseManager.label.equals(""))
			{
				GameCanvas.getInstance().openUrl(PurchaseManager.label);
			}
			break;
		case 7:
		case 8:
		case 11:
			setState(0);
			if (PurchaseManager.gameCenterUrl != null
					&& !PurchaseManager.gameCenterUrl.equals(""))
			{
				GameCanvas.getInstance()
						.openUrl(PurchaseManager.gameCenterUrl);
			}
			break;
		case 15:
			setState(0);
			GameScreen.getInstance().mboxClient.startMBox(1, 10);
			break;
		case 9:
			// Stays on the ranking screen while updateRanking() returns true and goes back to the
			// menu once it returns false.
			if (GameScreen.getInstance().updateRanking())
				break;
			setState(0);
			break;

		case 0:
			if (GameCanvas.consumeKeyFlag(8))
			{
				// Flag 8 moves the cursor up and flag 4 moves it down, each wrapping at both ends
				// of menuItems.
				cursor = (byte) (--cursor < 0 ? menuItems.length - 1 : cursor);
			}
			else if (GameCanvas.consumeKeyFlag(4))
			{
				cursor = (byte) (++cursor >= menuItems.length ? 0 : cursor);
			}
			else if (GameCanvas.consumeKeyFlag(16)
					|| GameCanvas.consumeKeyFlag(4096))
			{
				// The chosen item id becomes the state number directly.
				setState(menuItems[cursor]);
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				// Flag 8192 on the menu opens the intro pages in state 10, whose own 8192 returns
				// to the menu.
				setState(10);
			}
			break;
		case 1:
			switch (subState)
			{
			case 0:
				if (GameCanvas.consumeKeyFlag(8))
				{
					selected = 0;
				}
				else if (GameCanvas.consumeKeyFlag(4))
				{
					selected = 1;
				}
				else if (GameCanvas.consumeKeyFlag(4112))
				{
					Dialog.currentSlot = (byte) selected;
					// A zero first byte marks an empty slot: starting on it begins a new game,
					// while a used slot moves to the play-or-delete step.
					if (Dialog.saveSlots[Dialog.currentSlot][0] == 0)
					{
						Dialog.getInstance().newGame();
						Player.reset();
						GameCanvas.getInstance().setNextScene(Loader.getInstance());
						Loader.getInstance().start(0);
					}
					else
					{
						selected = 0;
						subState = 1;
					}
				}
				else if (GameCanvas.consumeKeyFlag(8192))
				{
					setState(0);
				}
				break;
			case 1:
				if (GameCanvas.consumeKeyFlag(8))
				{
					selected = 0;
				}
				else if (GameCanvas.consumeKeyFlag(4))
				{
					selected = 1;
				}
				else if (GameCanvas.consumeKeyFlag(8192))
				{
					subState = 0;
					// Backing out restores the cursor to the slot being edited.
					selected = Dialog.currentSlot;
				}
				else if (GameCanvas.consumeKeyFlag(4112))
				{
					switch (selected)
					{
					case 0:
						switch (Dialog.currentSlot)
						{
						case 0:
							// Loads the save data for the slot just chosen before Loader starts.
							Dialog.getInstance().load("s21");
							break;
						case 1:
							Dialog.getInstance().load("s22");
							break;
						}
						GameCanvas.getInstance().setNextScene(Loader.getInstance());
						Loader.getInstance().start(0);
						break;
					case 1:
						subState = 2;
						selected = 1;
					}
				}
				break;
			case 2:
				if (GameCanvas.consumeKeyFlag(8))
				{
					selected = 0;
				}
				else if (GameCanvas.consumeKeyFlag(4))
				{
					selected = 1;
				}
				else if (GameCanvas.consumeKeyFlag(8192))
				{
					selected = 0;
					subState = 1;
				}
				else if (GameCanvas.consumeKeyFlag(4112))
				{
					switch (selected)
					{
					case 0:
						// Zeroing the first byte marks the slot empty, and saving "sl" writes that
						// to storage; the screen then returns to slot choice.
						Dialog.saveSlots[Dialog.currentSlot][0] = 0;
						Dialog.getInstance().save("sl");
						selected = Dialog.currentSlot;
						subState = 0;
						break;
					case 1:
						subState = 1;
						selected = 1;
					}
				}
				break;
			}
			break;
		case 2:
			// 12304 is flags 8192, 4096 and 16 together, so any of those closes help.
			if (GameCanvas.consumeKeyFlag(12304))
			{
				setState(0);
			}
			GameScreen.updateHelp();
			break;
		case 3:
			if (GameCanvas.consumeKeyFlag(4))
			{
				// Caps the scroll offset at length minus 5, or at 0 for five lines or fewer, so
				// the last screen stays full.
				selected = ++selected > GameScreen.getInstance().menuLabels.length - 5 ? GameScreen
						.getInstance().menuLabels.length - 5 > 0 ? GameScreen
						.getInstance().menuLabels.length - 5
						: 0 : selected;
			}
			else if (GameCanvas.consumeKeyFlag(8))
			{
				selected = --selected < 0 ? 0 : selected;
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				setState(0);
			}
			break;
		case 4:
			if (GameCanvas.consumeKeyFlag(4))
			{
				// With the 17 lines in aboutText, selected goes no higher than 12.
				selected = ++selected > aboutText.length - 5 ? aboutText.length - 5 > 0 ? aboutText.length - 5
						: 0
						: selected;
			}
			else if (GameCanvas.consumeKeyFlag(8))
			{
				selected = --selected < 0 ? 0 : selected;
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				setState(0);
			}
			break;
		case 5:
			if (GameCanvas.consumeKeyFlag(1))
			{
				linkIndex = (byte) (++linkIndex >= introText.length ? 0 : linkIndex);
			}
			else if (GameCanvas.consumeKeyFlag(2))
			{
				linkIndex = (byte) (--linkIndex < 0 ? introText.length - 1
						: linkIndex);
			}
			else if (GameCanvas.consumeKeyFlag(4096))
			{
				openUrl();
			}
			else if (GameCanvas.consumeKeyFlag(8192))
			{
				// In state 5, flag 8192 ends the game instead of going back to the menu.
				GameCanvas.getInstance().stopGame();
			}
			break;
		}
	}

	/**
	 * Every state change repaints and clears subState and selected, so each screen opens at its
	 * first choice.
	 */
	private void setState(int s)
	{
		GameScreen.dirty = true;
		state = (byte) s;
		subState = 0;
		selected = 0;
		switch (s)
		{
		case 9:
			// Entering the ranking screen starts a ranking request, whose progress update() state
			// 9 polls.
			GameScreen.getInstance().requestRanking(
					0);
			break;
		}
	}
}
