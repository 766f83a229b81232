import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Dialog's saved games: the record round trip and the slot markers. */
public class DialogTest
{
	Dialog dialog;

	@Before
	public void park()
	{
		Phone.park();
		dialog = Dialog.getInstance();
		dialog.newGame();
		Player.reset();
	}

	@Test
	public void aSlotGameComesBackWholeAndMarksOnlyItsSlot()
	{
		Player.addExp(250);
		Player.addGold(55);
		Player.x = 9;
		Player.getBag().equipItem(ItemData.createItem(2, 1, 1));
		Dialog.flags[3] = true;
		PurchaseManager.sendCounts[10] = -100;
		dialog.save("s22");

		dialog.newGame();
		Player.reset();
		dialog.clear();
		dialog.load("sl");
		assertArrayEquals(new byte[] { 0, 0, 0 }, Dialog.saveSlots[0]);
		assertArrayEquals(new byte[] { 1, 2, 0 }, Dialog.saveSlots[1]);
		dialog.load("s22");
		assertEquals(2, Player.level);
		assertEquals(150, Player.exp);
		assertEquals(55, Player.gold);
		assertEquals(9, Player.x);
		assertEquals(1, Player.grid[2][1]);
		assertTrue(Dialog.flags[3]);
		assertTrue(PurchaseManager.isLastDone());
		// The starting armour it replaced is in the bag.
		assertEquals(1, Player.getBag().count);
		assertArrayEquals(new short[] { 2, 0, 1 }, Player.getBag().items[0]);
	}

	@Test
	public void aMissingRecordChangesNothing()
	{
		Player.gold = 5;
		Dialog.flags[1] = true;
		dialog.load("s21");
		assertEquals(5, Player.gold);
		assertTrue(Dialog.flags[1]);
	}
}
