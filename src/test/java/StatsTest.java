import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** GameCanvas.updateStats: the ranking scores, their caps, and the save string. */
public class StatsTest
{
	@Before
	public void park()
	{
		Phone.park();
		Dialog.getInstance().newGame();
		Player.reset();
	}

	@Test
	public void theScoresAddUpBelowTheirCaps()
	{
		Dialog.flags[0] = Dialog.flags[9] = Dialog.flags[12] = true;
		Player.levels[0] = 3;
		GameCanvas.updateStats();
		assertEquals(1500, GameCanvas.scores[0]);
		assertEquals(200, GameCanvas.scores[3]);
		// Level 1 with the starting items: 7 + 5 + 4 + 3 + 1 scored by 20, life 120 / 20, mana 60 / 15.
		assertEquals(20 * 20 + 6 + 4, GameCanvas.scores[4]);
		assertEquals(1500 + 200 + 410, GameCanvas.scores[5]);
	}

	@Test
	public void eachScoreStopsAtItsCap()
	{
		Arrays.fill(Dialog.flags, true);
		Arrays.fill(Player.levels, (byte) 40);
		Player.level = 1000;
		GameCanvas.updateStats();
		assertEquals(6000, GameCanvas.scores[0]);
		assertEquals(3200, GameCanvas.scores[3]);
		assertEquals(7800, GameCanvas.scores[4]);
		assertEquals(17000, GameCanvas.scores[5]);
	}

	@Test
	public void theSaveStringListsStageEquipmentThenStats()
	{
		Player.stage = 2;
		Player.getBag().equipItem(ItemData.createItem(1, 4, 1));
		Player.gold = 77;
		GameCanvas.updateStats();
		assertEquals("2|4|0|0|0|" + "42|5|4|3|1|0|120|60|77|", GameCanvas.saveString);
	}
}
