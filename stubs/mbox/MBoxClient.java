package mbox;

/**
 * Stand-in for the MBox community-platform SDK, which is not rebuilt here. Starting it only
 * reports the values it was started with.
 */
public final class MBoxClient
{
	public final void startMBox(int page, int game)
	{
		System.out.println("MBox started: " + page + ", " + game);
	}
}
