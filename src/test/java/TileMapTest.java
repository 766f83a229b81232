import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** TileMap: loading the stage-0 map, its cell flags, and the scrolling ring buffer. */
public class TileMapTest
{
	TileMap map;

	@Before
	public void load()
	{
		Phone.park();
		map = TileMap.getInstance();
		map.mapId = 0;
		map.topSheetName = "t0";
		map.bottomSheetName = "b0";
		map.load();
	}

	@Test
	public void loadReadsTheSizeAndTheCellFlags()
	{
		assertEquals(640, map.pixelWidth);
		assertEquals(480, map.pixelHeight);
		assertEquals(1, map.getCellFlag(0, 0));
		assertEquals(1, map.getCellFlag(12, 5));
		assertEquals(0, map.getCellFlag(3, 3));
		assertEquals(-2, map.getCellFlag(-1, 3));
		assertEquals(-2, map.getCellFlag(40, 3));
		assertEquals(-2, map.getCellFlag(3, 30));
	}

	@Test
	public void scrollingDrawsWhatAFullRenderDraws()
	{
		map.scrollTo(0, 0);
		int[][] legs = { { 0, 240 }, { 320, 240 }, { 320, 0 }, { 0, 0 }, { 170, 120 } };
		int x = 0, y = 0;
		for (int[] leg : legs)
		{
			while (x != leg[0] || y != leg[1])
			{
				x += Integer.signum(leg[0] - x) * Math.min(4, Math.abs(leg[0] - x));
				y += Integer.signum(leg[1] - y) * Math.min(3, Math.abs(leg[1] - y));
				map.scrollTo(x, y);
			}
			int[] scrolled = screen();
			map.renderAt(x, y);
			assertArrayEquals("at " + x + ", " + y, screen(), scrolled);
		}
	}

	int[] screen()
	{
		Image image = Image.createImage(320, 240);
		map.paint(image.getGraphics(), 0, 0);
		int[] pixels = new int[320 * 240];
		image.getRGB(pixels, 0, 320, 0, 0, 320, 240);
		return pixels;
	}
}
