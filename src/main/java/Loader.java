import javax.microedition.lcdui.Graphics;

/**
 * The game world: the stage map through TileMap, the hero walking on it, and the shop over it.
 */
public final class Loader implements Scene
{
	/** Set while a Notifier message waits for a confirm key. */
	public static boolean waitingConfirm;
	private static Loader instance;
	/** 0 loads the stage; 1 is play. */
	private byte step;
	private boolean shopOpen;
	/** The hero's position in pixels; it walks towards its cell, Player.x and Player.y. */
	private int heroX;
	private int heroY;
	private int viewX;
	private int viewY;

	private Loader()
	{
	}

	public static Loader getInstance()
	{
		if (instance == null)
			instance = new Loader();
		return instance;
	}

	/** Restarts the world at that step; 0 loads the stage again. */
	public final void start(int step)
	{
		this.step = (byte) step;
	}

	/** Ends the step in progress, so the hero stands on its cell after a pause. */
	public static void release()
	{
		if (instance != null)
		{
			instance.heroX = Player.x << 4;
			instance.heroY = Player.y << 4;
		}
	}

	/** Drops the keys still held, so they do not carry into the shop's next screen. */
	public static void clearSession()
	{
		GameCanvas.keyState = 0;
	}

	public final void enter()
	{
		shopOpen = false;
		waitingConfirm = false;
	}

	public final void exit()
	{
		TileMap.getInstance().releaseResources();
	}

	public final void update()
	{
		TileMap map = TileMap.getInstance();
		if (step == 0)
		{
			map.mapId = Player.stage;
			map.topSheetName = "t" + Player.stage;
			map.bottomSheetName = "b" + Player.stage;
			map.load();
			release();
			follow(map);
			GameCanvas.getInstance().startEffect(1);
			step = 1;
			return;
		}
		if (shopOpen)
		{
			shopOpen = PurchaseManager.getInstance().update();
			return;
		}
		if (GameCanvas.consumeKeyFlag(4096))
		{
			PurchaseManager.getInstance().begin(PurchaseManager.options, 0);
			shopOpen = true;
			return;
		}
		if (GameCanvas.consumeKeyFlag(8192))
		{
			Dialog.getInstance().save(Dialog.currentSlot == 0 ? "s21" : "s22");
			GameCanvas.getInstance().setNextScene(MainMenu.getInstance());
			return;
		}
		if (heroX == Player.x << 4 && heroY == Player.y << 4)
		{
			// Up, down, left and right are flags 8, 4, 2 and 1.
			int dx = GameCanvas.hasKeyFlag(1) ? 1 : GameCanvas.hasKeyFlag(2) ? -1 : 0;
			int dy = dx != 0 ? 0 : GameCanvas.hasKeyFlag(4) ? 1 : GameCanvas.hasKeyFlag(8) ? -1 : 0;
			if ((dx != 0 || dy != 0) && map.getCellFlag(Player.x + dx, Player.y + dy) == 0)
			{
				Player.x += dx;
				Player.y += dy;
			}
		}
		heroX += Integer.signum((Player.x << 4) - heroX) * 4;
		heroY += Integer.signum((Player.y << 4) - heroY) * 4;
		follow(map);
	}

	/** Keeps the hero in the middle of the view, within the map. */
	private void follow(TileMap map)
	{
		viewX = Math.max(0, Math.min(heroX + 8 - 160, map.pixelWidth - 320));
		viewY = Math.max(0, Math.min(heroY + 8 - 120, map.pixelHeight - 240));
		map.scrollTo(viewX, viewY);
	}

	public final void paint(Graphics g)
	{
		if (step == 0)
		{
			Draw.fillBackground(g, 0, 0, 0, 320, 240);
			return;
		}
		TileMap.getInstance().paint(g, 0, 0);
		Draw.fillBackground(g, 0xe02020, heroX - viewX + 3, heroY - viewY + 1, 10, 14);
		if (shopOpen)
		{
			PurchaseManager.getInstance().paint(g);
		}
		else
		{
			Draw.drawText(g, "C\u1eeda h\u00e0ng ", 2, 240 - 2 - Fonts.lineHeight, 20, 0xffffff);
			Draw.drawText(g, "L\u01b0u ", 320 - 2, 240 - 2 - Fonts.lineHeight, 24, 0xffffff);
		}
		Notifier.getInstance().paint(g);
		Player.fader.paint(g);
	}
}
