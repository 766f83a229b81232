import javax.microedition.lcdui.Graphics;

/**
 * A two-line message over the world. It holds Loader.waitingConfirm until a confirm key clears it.
 */
public final class Notifier
{
	private static Notifier instance;
	private char[] line1;
	private char[] line2;

	private Notifier()
	{
	}

	public static Notifier getInstance()
	{
		if (instance == null)
			instance = new Notifier();
		return instance;
	}

	public final void show(char[] line1, char[] line2)
	{
		this.line1 = line1;
		this.line2 = line2;
		Loader.waitingConfirm = true;
	}

	public final void paint(Graphics g)
	{
		if (!Loader.waitingConfirm)
			return;
		GameScreen.getInstance().drawPanel(g, 16, 20, 80, 280, 80);
		g.setColor(0xffffff);
		g.drawChars(line1, 0, line1.length, 160, 120 - Fonts.lineHeight, 17);
		g.drawChars(line2, 0, line2.length, 160, 120, 17);
	}
}
