import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** GameCanvas's key table, hold flag and block transition. */
public class KeysTest
{
	GameCanvas canvas;

	@Before
	public void park()
	{
		Phone.park();
		canvas = Phone.canvas();
	}

	@Test
	public void eachKeyReachesItsFlagAndItsReleaseClearsOnlyThatFlag()
	{
		int[][] table = { { -1, 8 }, { '2', 8 }, { 't', 8 }, { -3, 2 }, { '4', 2 }, { 'f', 2 }, { -4, 1 }, { '6', 1 },
				{ 'h', 1 }, { -2, 4 }, { '8', 4 }, { 'b', 4 }, { -5, 16 }, { '5', 16 }, { 'g', 16 }, { -6, 4096 },
				{ -7, 8192 }, { '*', 1024 }, { '1', 32 }, { '3', 64 }, { '7', 128 }, { '9', 256 }, { '0', 512 } };
		for (int[] key : table)
		{
			canvas.keyPress_m(key[0]);
			assertEquals(key[1], GameCanvas.keyState);
			canvas.keyReleas_m(key[0]);
			assertEquals(0, GameCanvas.keyState);
		}
		canvas.keyPress_m(-1);
		canvas.keyPress_m(-5);
		canvas.keyReleas_m(-1);
		assertEquals(16, GameCanvas.keyState);
		assertTrue(GameCanvas.consumeKeyFlag(16));
		assertFalse(GameCanvas.consumeKeyFlag(16));
	}

	@Test
	public void theHoldFlagStaysFourFramesAfterFire()
	{
		GameCanvas.keyState = 16;
		canvas.updateHoldFlag();
		assertEquals(16, GameCanvas.keyState);
		GameCanvas.keyState = 0;
		for (int i = 0; i < 4; i++)
		{
			canvas.updateHoldFlag();
			assertEquals(0x4000, GameCanvas.keyState);
		}
		canvas.updateHoldFlag();
		assertEquals(0, GameCanvas.keyState);
	}

	@Test
	public void theRevealEndsAfter21PaintsAndTheCoverStays()
	{
		Image screen = Image.createImage(320, 240);
		Graphics g = screen.getGraphics();
		canvas.startEffect(1);
		for (int i = 0; i < 20; i++)
			canvas.pai_m(g);
		assertTrue(canvas.effectActive);
		canvas.pai_m(g);
		assertFalse(canvas.effectActive);
		canvas.startEffect(-1);
		for (int i = 0; i < 21; i++)
			canvas.pai_m(g);
		assertFalse(canvas.effectActive);
		Draw.fillBackground(g, 0xffffff, 0, 0, 320, 240);
		canvas.pai_m(g);
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, 180, 100, 1, 1);
		assertEquals(0, pixel[0] & 0xffffff);
	}

	@Test
	public void hidingDuringAPurchaseDoesNotPause()
	{
		PurchaseManager.busy = true;
		GameCanvas.keyState = 8;
		canvas.hideNotify();
		PurchaseManager.busy = false;
		assertFalse((Boolean) Phone.get(GameCanvas.class, "paused"));
		assertEquals(0, GameCanvas.keyState);
	}
}
