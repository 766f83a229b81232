import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * The hero's state, saved with the game by Dialog.
 */
public final class Player
{
	public static int level;
	public static int exp;
	public static int gold;
	/** The stage map the hero is on. */
	public static byte stage;
	/** The hero's cell on the stage map. */
	public static short x;
	public static short y;
	/** Skill levels, from 1. */
	public static byte[] levels = new byte[4];
	/** The equipped item of each item type. */
	public static short[][] grid = new short[5][];
	public static final Stats stats = new Stats();
	public static final Fader fader = new Fader();
	private static final Bag bag = new Bag();

	static
	{
		reset();
	}

	/** A new game. */
	public static void reset()
	{
		level = 1;
		exp = 0;
		gold = 0;
		stage = 0;
		x = 3;
		y = 3;
		for (byte i = 0; i < levels.length; i++)
			levels[i] = 1;
		for (byte i = 0; i < grid.length; i++)
			grid[i] = ItemData.createItem(i, 0, 1);
		bag.count = 0;
	}

	/** Raises the level by n. */
	public static void setRank(int n)
	{
		level += n;
	}

	/** Each level takes level x 100 experience. */
	public static void addExp(int n)
	{
		exp += n;
		while (exp >= level * 100)
		{
			exp -= level * 100;
			level++;
		}
	}

	public static void addGold(int n)
	{
		gold += n;
	}

	public static Bag getBag()
	{
		return bag;
	}

	static void write(DataOutputStream out) throws IOException
	{
		out.writeInt(level);
		out.writeInt(exp);
		out.writeInt(gold);
		out.writeByte(stage);
		out.writeShort(x);
		out.writeShort(y);
		out.write(levels);
		for (byte i = 0; i < grid.length; i++)
			writeItem(out, grid[i]);
		out.writeByte(bag.count);
		for (byte i = 0; i < bag.count; i++)
			writeItem(out, bag.items[i]);
	}

	static void read(DataInputStream in) throws IOException
	{
		level = in.readInt();
		exp = in.readInt();
		gold = in.readInt();
		stage = in.readByte();
		x = in.readShort();
		y = in.readShort();
		in.readFully(levels);
		for (byte i = 0; i < grid.length; i++)
			grid[i] = readItem(in);
		bag.count = in.readByte();
		for (byte i = 0; i < bag.count; i++)
			bag.items[i] = readItem(in);
	}

	private static void writeItem(DataOutputStream out, short[] item) throws IOException
	{
		for (byte i = 0; i < item.length; i++)
			out.writeShort(item[i]);
	}

	private static short[] readItem(DataInputStream in) throws IOException
	{
		return ItemData.createItem(in.readShort(), in.readShort(), in.readShort());
	}

	/** Items carried but not equipped. */
	public static final class Bag
	{
		final short[][] items = new short[40][];
		int count;

		/** Adds to the count of the same item, or takes a new place. */
		public final void addItem(short[] item)
		{
			for (byte i = 0; i < count; i++)
			{
				if (items[i][0] == item[0] && items[i][1] == item[1])
				{
					items[i][2] += item[2];
					return;
				}
			}
			items[count++] = item;
		}

		/** Equips the item; the one it replaces goes to the bag. */
		public final void equipItem(short[] item)
		{
			short[] old = grid[item[0]];
			grid[item[0]] = item;
			addItem(old);
		}
	}

	public static final class Stats
	{
		/** Attack, defence, agility and spirit, luck, experience, life, mana, gold. */
		public final int[] values = new int[9];

		/** Brings the values up to date with the level and the equipped items. */
		public final void reset()
		{
			if (ItemData.stats == null)
				ItemData.init();
			for (byte i = 0; i < 4; i++)
				values[i] = level * 2 + ItemData.stats[i + 1][grid[i + 1][1]][0];
			values[4] = level;
			values[5] = exp;
			values[6] = 100 + level * 20;
			values[7] = 50 + level * 10;
			values[8] = gold;
		}
	}

	/** A full-screen colour whose opacity runs from one alpha to another, then goes. */
	public static final class Fader
	{
		private final int[] line = new int[320];
		private int color;
		private int alpha;
		private int target;
		private boolean active;

		public final void fade(int color, int from, int to)
		{
			this.color = color;
			alpha = from;
			target = to;
			active = true;
		}

		public final void paint(Graphics g)
		{
			if (!active)
				return;
			for (int i = 0; i < line.length; i++)
				line[i] = alpha << 24 | color;
			g.drawRGB(line, 0, 0, 0, 0, 320, 240, true);
			int d = target - alpha;
			alpha += d > 25 ? 25 : d < -25 ? -25 : d;
			active = d != 0;
		}
	}
}
