package com.kimjunco.j2me;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the key-converting Canvas library the game was built against. It hands the
 * Canvas's paint and key events on under the names the game implements, and offers repai_m for
 * repaint. Only the members the game calls are here.
 */
public abstract class ConvKeyCanvas extends Canvas
{
	protected abstract void pai_m(Graphics g);

	public abstract void keyPress_m(int keyCode);

	public abstract void keyReleas_m(int keyCode);

	protected final void paint(Graphics g)
	{
		pai_m(g);
	}

	protected final void keyPressed(int keyCode)
	{
		keyPress_m(keyCode);
	}

	protected final void keyReleased(int keyCode)
	{
		keyReleas_m(keyCode);
	}

	public final void repai_m()
	{
		repaint();
	}
}
