import java.util.Random;

import javax.microedition.lcdui.Image;

public final class MathUtil
{
	private static final Random random = new Random();

	/** A random number from min to max, both included. */
	public static int randomInt(int min, int max)
	{
		return min + (random.nextInt() & 0x7fffffff) % (max - min + 1);
	}

	/** The image at that resource path, or null when there is none. */
	public static Image loadImage(String path)
	{
		try
		{
			return Image.createImage(path);
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
