import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The SMS shop: send counts, one-time and repeatable items, and the level check of the set. */
public class PurchaseTest
{
	PurchaseManager shop;

	@Before
	public void park()
	{
		Phone.park();
		Dialog.getInstance().newGame();
		Player.reset();
		Loader.waitingConfirm = false;
		shop = PurchaseManager.getInstance();
	}

	/** One frame with that key down; returns whether the shop stays open. */
	boolean key(int flag)
	{
		GameCanvas.keyState = flag;
		return shop.update();
	}

	int state()
	{
		return Phone.intField(shop, "state");
	}

	/** From the list: choose the item, send from its description, and let the send frame run. */
	void buy()
	{
		key(16);
		assertEquals(1, state());
		key(4096);
		key(0);
	}

	@Test
	public void anItemCostingTwoMessagesAsksAgainUntilTheLast()
	{
		shop.begin(new byte[] { 0 }, 0);
		buy();
		assertEquals(1, state());
		assertEquals(1, PurchaseManager.sendCounts[0]);
		assertFalse(PurchaseManager.isFirstDone());
		key(4096);
		key(0);
		assertEquals(3, state());
		assertTrue(PurchaseManager.isFirstDone());
	}

	@Test
	public void aOneTimeItemSaysItIsOpenAndAPackSellsAgain()
	{
		shop.begin(PurchaseManager.options, 0);
		key(8);
		assertEquals(10, PurchaseManager.currentItem());
		buy();
		assertEquals(3, state());
		assertEquals(2, Player.level);
		assertEquals(10000, Player.gold);
		assertTrue(PurchaseManager.isLastDone());
		key(16);
		key(16);
		assertEquals(2, state());
		key(16);
		key(4);
		assertEquals(2, PurchaseManager.currentItem());
		buy();
		key(16);
		buy();
		assertEquals(3, state());
		assertEquals(90000, Player.gold);
		assertTrue(key(8192));
		assertEquals(0, state());
		assertFalse(key(8192));
	}

	@Test
	public void theSetGoesToTheBagBelowItsLevelAndIsOfferedAbove()
	{
		shop.begin(new byte[] { 5 }, 0);
		buy();
		assertEquals(8, state());
		assertTrue(Loader.waitingConfirm);
		assertEquals(4, Player.getBag().count);
		assertEquals(0, Player.grid[1][1]);
		key(16);
		assertFalse(Loader.waitingConfirm);
		Player.setRank(19);
		key(16);
		assertEquals(7, state());
		key(16);
		assertEquals(1, Player.grid[1][1]);
		assertEquals(1, Player.grid[4][1]);
		assertEquals(8, state());
	}
}
