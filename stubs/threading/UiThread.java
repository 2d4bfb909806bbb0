// Stand-in for the game engine's UI-thread helper: runs a task on the next frame.
package threading;

import engine.Engine;

public final class UiThread {
	private UiThread() {
	}

	public static void post(Runnable r) {
		Engine.app.postRunnable(r);
	}
}
