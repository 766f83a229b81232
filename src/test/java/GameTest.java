import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** What the running game does, driven by keys as a player would. */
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

	@Test
	public void b_menuWrapsAndTheRightSoftKeyOpensTheIntroPage()
	{
		Phone.show(MainMenu.getInstance());
		Phone.set(MainMenu.getInstance(), "cursor", (byte) 0);
		Phone.press(UP);
		assertEquals(7, Phone.intField(MainMenu.getInstance(), "cursor"));
		Phone.press(DOWN);
		assertEquals(0, Phone.intField(MainMenu.getInstance(), "cursor"));
		Phone.press(SOFT_RIGHT);
		assertEquals(10, Phone.menuState());
		Phone.press(SOFT_RIGHT);
		assertEquals(0, Phone.menuState());
	}

	@Test
	public void c_newGameInAnEmptySlotEntersTheWorldBehindTheBlocks()
	{
		menuItem(0);
		assertEquals(1, Phone.menuState());
		Player.gold = 99;
		Phone.press(FIRE);
		Phone.waitFor(() -> Phone.scene() == Loader.getInstance() && Phone.intField(Loader.getInstance(), "step") == 1);
		assertEquals(0, Player.gold);
		assertEquals(0, TileMap.getInstance().mapId);
		assertEquals(1, ((int[]) Phone.get(Phone.canvas(), "effectParams"))[2]);
		Phone.waitFor(() -> !Phone.canvas().effectActive);
		assertFalse(GameCanvas.effectInverted);
	}

	@Test
	public void d_theHeroWalksStopsAtTheWallAndTheViewFollows()
	{
		Phone.canvas().keyPress_m(RIGHT);
		Phone.waitFor(() -> Player.x == 11 && Phone.intField(Loader.getInstance(), "heroX") == 11 * 16);
		Phone.sleep(300);
		Phone.canvas().keyReleas_m(RIGHT);
		assertEquals(11, Player.x);
		assertEquals(11 * 16 + 8 - 160, Phone.intField(TileMap.getInstance(), "targetX"));
	}

	@Test
	public void e_aSavedGameContinuesWithItsState()
	{
		Player.gold = 123;
		Phone.press(SOFT_RIGHT);
		Phone.waitFor(() -> Phone.scene() == MainMenu.getInstance());
		assertEquals(1, Dialog.saveSlots[0][0]);
		Player.gold = 0;
		Player.x = 3;
		menuItem(0);
		Phone.press(FIRE, FIRE);
		Phone.waitFor(() -> Phone.scene() == Loader.getInstance());
		assertEquals(123, Player.gold);
		assertEquals(11, Player.x);
	}

	@Test
	public void f_clearingASlotAsksFirstAndEmptiesIt()
	{
		menuItem(0);
		Phone.press(FIRE, DOWN, FIRE);
		assertEquals(2, Phone.intField(MainMenu.getInstance(), "subState"));
		Phone.press(FIRE);
		assertEquals(1, Phone.intField(MainMenu.getInstance(), "subState"));
		assertEquals(1, Dialog.saveSlots[0][0]);
		Phone.press(FIRE, UP, FIRE);
		assertEquals(0, Phone.intField(MainMenu.getInstance(), "subState"));
		Dialog.getInstance().clear();
		Dialog.getInstance().load("sl");
		assertEquals(0, Dialog.saveSlots[0][0]);
	}

	@Test
	public void g_helpScrollsAndClosesWithTheRightSoftKey()
	{
		menuItem(1);
		assertEquals(2, Phone.menuState());
		Phone.press(DOWN, DOWN, DOWN);
		assertEquals(1, Phone.intField(GameScreen.class, "helpTop"));
		Phone.press(SOFT_RIGHT);
		assertEquals(0, Phone.menuState());
	}

	@Test
	public void h_labelsScrollToTheirLastFiveLines()
	{
		menuItem(2);
		assertEquals(3, Phone.menuState());
		Phone.press(DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(GameScreen.getInstance().menuLabels.length - 5, Phone.intField(MainMenu.getInstance(), "selected"));
	}

	@Test
	public void i_aboutScrollsAndStopsAtLengthLessFive()
	{
		menuItem(3);
		assertEquals(4, Phone.menuState());
		for (int i = 0; i < 14; i++)
			Phone.press(DOWN);
		assertEquals(12, Phone.intField(MainMenu.getInstance(), "selected"));
		Phone.press(UP);
		assertEquals(11, Phone.intField(MainMenu.getInstance(), "selected"));
	}

	@Test
	public void j_mboxIsStartedWithOneAndTen()
	{
		assertTrue(printed(() -> menuItem(4), "MBox started: 1, 10"));
		assertEquals(0, Phone.menuState());
	}

	@Test
	public void k_rankingShowsTheScoresOfTheGame()
	{
		Dialog.flags[0] = true;
		Dialog.flags[1] = true;
		menuItem(5);
		assertEquals(9, Phone.menuState());
		assertEquals(1500, GameCanvas.scores[0]);
		Phone.press(FIRE);
		assertEquals(9, Phone.menuState());
		Phone.press(SOFT_RIGHT);
		assertEquals(0, Phone.menuState());
	}

	@Test
	public void l_anUnhandledLinkPausesAndAKeyResumes()
	{
		assertTrue(printed(() -> menuItem(6), "http://localhost/gamecenter"));
		assertTrue((Boolean) Phone.get(GameCanvas.class, "paused"));
		Phone.press(DOWN);
		assertFalse((Boolean) Phone.get(GameCanvas.class, "paused"));
		assertEquals(6, Phone.intField(MainMenu.getInstance(), "cursor"));
	}

	@Test
	public void m_theShopSellsTheMoneyPackFromTheWorld()
	{
		Loader.getInstance().start(0);
		Phone.show(Loader.getInstance());
		int gold = Player.gold;
		Phone.press(SOFT_LEFT, FIRE, SOFT_LEFT);
		Phone.waitFor(() -> Phone.intField(PurchaseManager.getInstance(), "state") == 3);
		assertEquals(gold + 40000, Player.gold);
		Phone.press(FIRE, SOFT_RIGHT);
		assertFalse((Boolean) Phone.get(Loader.getInstance(), "shopOpen"));
		Player.gold = 0;
		Dialog.getInstance().load("s21");
		assertEquals(gold + 40000, Player.gold);
	}

	@Test
	public void n_digitsAndLettersSteerTheMenuAndKey9312ShowsTheHint()
	{
		Phone.show(MainMenu.getInstance());
		Phone.set(MainMenu.getInstance(), "cursor", (byte) 0);
		Phone.press('8', 'b', '2');
		assertEquals(1, Phone.intField(MainMenu.getInstance(), "cursor"));
		Phone.press('t');
		assertEquals(0, Phone.intField(MainMenu.getInstance(), "cursor"));
		Phone.press(9312);
		assertTrue((Boolean) Phone.get(GameCanvas.class, "showHint"));
		Phone.press(DOWN);
		assertFalse((Boolean) Phone.get(GameCanvas.class, "showHint"));
	}

	@Test
	public void z_theExitItemLinksAndEndsTheGame()
	{
		assertTrue(printed(() -> {
			menuItem(7);
			assertEquals(5, Phone.menuState());
			Phone.press(SOFT_LEFT);
		}, "http://localhost/tj1"));
		Phone.press(FIRE, SOFT_RIGHT);
		Phone.waitFor(() -> Midlet.midlet == null);
	}

	/** Whether the running game prints that text while the action runs or soon after. */
	static boolean printed(Runnable action, String text)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try
		{
			action.run();
			for (int i = 0; i < 40 && !bytes.toString().contains(text); i++)
				Phone.sleep(50);
			return bytes.toString().contains(text);
		}
		finally
		{
			System.setOut(out);
		}
	}
}
