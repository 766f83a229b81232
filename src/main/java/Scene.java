import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. GameCanvas enters it, updates and paints it every frame, and exits it
 * before the next one enters.
 */
public interface Scene
{
	void enter();

	void exit();

	void update();

	void paint(Graphics g);
}
