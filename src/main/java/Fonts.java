import javax.microedition.lcdui.Font;

/**
 * The one font of the game and its measures.
 */
public final class Fonts
{
	public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	public static final int lineHeight = font.getHeight();
	/** Distance from the top of a line to its baseline. */
	public static final int baseline = font.getBaselinePosition();
}
