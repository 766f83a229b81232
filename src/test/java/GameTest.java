import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The jobs of the running game, driven by keys as a player would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	/** Opens the menu on item index i. */
	static void menuItem(int i)
	{
		Phone.show(MainMenu.getInstance());
		Phone.set(MainMenu.getInstance(), "cursor", (byte) i);
		Phone.press(FIRE);
	}

	@Test
	public void a_startShowsTheCoverAndAKeyOpensTheMenu()
	{
		Phone.start();
		assertTrue(Phone.scene() instanceof MenuScene);
		assertTrue(MenuScene.coverImage != null);
		Phone.press(RIGHT);
		Phone.waitFor(() -> Phone.scene() == MainMenu.getInstance());
		assertEquals(0, Phone.menuState());
	}
}
