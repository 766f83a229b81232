import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start of the game: shows GameCanvas and runs its loop in a thread of its own.
 */
public final class Midlet extends MIDlet
{
	/** The running MIDlet. */
	public static Midlet midlet;
	private boolean started;

	public Midlet()
	{
		midlet = this;
	}

	protected final void startApp()
	{
		if (!started)
		{
			started = true;
			GameCanvas canvas = GameCanvas.getInstance();
			Display.getDisplay(this).setCurrent(canvas);
			new Thread(canvas).start();
		}
	}

	/** GameCanvas pauses itself when hidden. */
	protected final void pauseApp()
	{
	}

	public final void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}
}
