import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Saved games, one RecordStore a record name. "sl" is the slot list; "s21" and "s22" are the games
 * of slots 0 and 1; any other name holds a game too.
 */
public final class Dialog
{
	/** Per slot {marker, level, stage}; a marker of 0 means empty. */
	public static byte[][] saveSlots;
	public static byte currentSlot;
	/** Story flags; the first ten are scored by GameCanvas.updateStats. */
	public static boolean[] flags;
	/** The kind of the dialogue in progress; 71 forbids saving. */
	public static int kind;
	private static Dialog instance;

	private Dialog()
	{
	}

	public static void init()
	{
		saveSlots = new byte[2][3];
		flags = new boolean[16];
	}

	public static Dialog getInstance()
	{
		if (instance == null)
			instance = new Dialog();
		return instance;
	}

	/** Ends the dialogue in progress. */
	public static void reset()
	{
		kind = 0;
	}

	/** Empties the slot list in memory, so a missing "sl" reads as two empty slots. */
	public final void clear()
	{
		for (byte i = 0; i < saveSlots.length; i++)
			saveSlots[i] = new byte[3];
	}

	/** Story and purchases start over; Player.reset does the hero. */
	public final void newGame()
	{
		flags = new boolean[flags.length];
		PurchaseManager.sendCounts = new byte[PurchaseManager.sendCounts.length];
		kind = 0;
	}

	/** Writes the slot list or the game under that record name; a slot's game marks its slot. */
	public final void save(String name)
	{
		int slot = name.equals("s21") ? 0 : name.equals("s22") ? 1 : -1;
		if (slot >= 0)
		{
			saveSlots[slot] = new byte[] { 1, (byte) Player.level, Player.stage };
			save("sl");
		}
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			if (name.equals("sl"))
			{
				for (byte i = 0; i < saveSlots.length; i++)
					out.write(saveSlots[i]);
			}
			else
			{
				Player.write(out);
				for (byte i = 0; i < flags.length; i++)
					out.writeBoolean(flags[i]);
				out.write(PurchaseManager.sendCounts);
			}
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		}
		catch (Exception ex)
		{
			System.out.println("save " + name + ": " + ex);
		}
	}

	/** Reads what save wrote under that name; nothing changes when there is no such record. */
	public final void load(String name)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(name, false);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
			store.closeRecordStore();
			if (name.equals("sl"))
			{
				for (byte i = 0; i < saveSlots.length; i++)
					in.readFully(saveSlots[i]);
				return;
			}
			Player.read(in);
			for (byte i = 0; i < flags.length; i++)
				flags[i] = in.readBoolean();
			in.readFully(PurchaseManager.sendCounts);
		}
		catch (Exception ex)
		{
		}
	}
}
