import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.microemu.app.Headless;

/** The game started once in the headless emulator, with keys, waits and a look at private state. */
final class Phone
{
	private static boolean started;

	static synchronized void start()
	{
		if (!started)
		{
			started = true;
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "320", "240", "--rms", "memory", "--propertiesjad", "game.jad", "Midlet" });
			waitFor(() -> scene() instanceof MenuScene && GameCanvas.frameCount > 0);
		}
	}

	/** Starts the game and hides its canvas for good, so the loop neither updates nor paints. */
	static void park()
	{
		start();
		set(GameCanvas.class, "hidden", true);
		sleep(200);
		set(GameCanvas.class, "paused", false);
		GameCanvas.keyState = 0;
	}

	static GameCanvas canvas()
	{
		return GameCanvas.getInstance();
	}

	static Object scene()
	{
		return Midlet.midlet == null ? null : get(canvas(), "currentScene");
	}

	/** Switches the running game to that scene and waits until it is in. */
	static void show(Scene scene)
	{
		start();
		canvas().setNextScene(scene);
		waitFor(() -> scene() == scene);
	}

	static void press(int... keyCodes)
	{
		for (int k : keyCodes)
		{
			canvas().keyPress_m(k);
			sleep(130);
			canvas().keyReleas_m(k);
			sleep(70);
		}
	}

	static void waitFor(java.util.function.BooleanSupplier condition)
	{
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException ex)
		{
			throw new RuntimeException(ex);
		}
	}

	static int menuState()
	{
		return ((Number) get(MainMenu.getInstance(), "state")).intValue();
	}

	static int intField(Object target, String name)
	{
		return ((Number) get(target, name)).intValue();
	}

	static Object get(Object target, String name)
	{
		try
		{
			return field(target, name).get(target instanceof Class ? null : target);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	static void set(Object target, String name, Object value)
	{
		try
		{
			field(target, name).set(target instanceof Class ? null : target, value);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/** A field of the object, or a static one of the class given. */
	private static Field field(Object target, String name) throws NoSuchFieldException
	{
		Field f = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
