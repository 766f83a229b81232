/**
 * Equipment. Item types 1 to 4 are weapon, armour, helmet and charm; an item is a short array
 * {type, id, count}.
 */
public final class ItemData
{
	/** The items of each shop bundle, as {type, id}: the Qisha set, then weapons 1 to 4. */
	public static byte[][][] slots;
	/** stats[type][id] = {power, level needed}. Id 0 of each type is the starting item. */
	public static short[][][] stats;

	public static void init()
	{
		stats = new short[][][]
		{
				{},
				{ { 5, 1 }, { 60, 20 }, { 20, 5 }, { 30, 10 }, { 40, 15 }, { 50, 20 } },
				{ { 3, 1 }, { 45, 20 } },
				{ { 2, 1 }, { 30, 20 } },
				{ { 1, 1 }, { 25, 20 } } };
		slots = new byte[][][]
		{
				{ { 1, 1 }, { 2, 1 }, { 3, 1 }, { 4, 1 } },
				{ { 1, 2 } },
				{ { 1, 3 } },
				{ { 1, 4 } },
				{ { 1, 5 } } };
	}

	public static short[] createItem(int type, int id, int count)
	{
		return new short[] { (short) type, (short) id, (short) count };
	}
}
