import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The opening scene. Page 0 is the cover, which waits for a key; any other page goes straight on
 * to the main menu.
 */
public final class MenuScene implements Scene
{
	/** The cover; MainMenu draws it under its menu and frees it. */
	public static Image coverImage;
	private static byte page;
	private static MenuScene instance;

	private MenuScene()
	{
	}

	public static MenuScene getInstance()
	{
		if (instance == null)
			instance = new MenuScene();
		return instance;
	}

	/** Picks the page the scene opens on. */
	public static void open(int p)
	{
		page = (byte) p;
	}

	public final void enter()
	{
		coverImage = MathUtil.loadImage("/l/cv");
	}

	/** The cover stays loaded: MainMenu draws it and frees it. */
	public final void exit()
	{
	}

	public final void update()
	{
		if (page != 0 || GameCanvas.keyState != 0)
			GameCanvas.getInstance().setNextScene(MainMenu.getInstance());
	}

	public final void paint(Graphics g)
	{
		Draw.fillBackground(g, 0, 0, 0, 320, 240);
		if (coverImage != null)
			Draw.drawImage(g, coverImage, 0, 160, 120, 3);
		if ((GameCanvas.frameCount & 8) == 0)
			Draw.drawText(g, "Nh\u1ea5n ph\u00edm b\u1ea5t k\u1ef3 ", 160, 200, 17, 0xffffff);
	}
}
