import javax.microedition.media.Manager;

/**
 * Sound effects and music, played through MMAPI from the resources /s/<id>. A device without
 * audio stays silent.
 */
public final class Sound
{
	public static final int clickSound = 0;
	/** The music that play resumes after a pause; -1 for none. */
	public static int current = -1;
	private static javax.microedition.media.Player player;

	public static void play(int id)
	{
		if (id < 0)
			return;
		stop();
		try
		{
			player = Manager.createPlayer(Sound.class.getResourceAsStream("/s/" + id), "audio/x-wav");
			player.start();
		}
		catch (Exception ex)
		{
			player = null;
		}
	}

	public static void stop()
	{
		if (player != null)
		{
			player.close();
			player = null;
		}
	}
}
