// Stand-in for the game engine's static entry point: the running application, graphics, input and GL.
package engine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Engine {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static GL gl;

	private Engine() {
	}

	public static final class Application {
		final ApplicationListener listener;
		private final List<Runnable> posted = new ArrayList<>();

		Application(ApplicationListener listener) {
			this.listener = listener;
		}

		/** The running listener. */
		public ApplicationListener getScreen() {
			return listener;
		}

		/** Runs r on the frame loop's thread at the start of the next frame. */
		public void postRunnable(Runnable r) {
			synchronized (posted) {
				posted.add(r);
			}
		}

		/** Runs what was posted before this call; what those post runs on the following frame. */
		void runPosted() {
			List<Runnable> now;
			synchronized (posted) {
				now = new ArrayList<>(posted);
				posted.clear();
			}
			for (Runnable r : now) {
				r.run();
			}
		}
	}

	public static final class Graphics {
		int width;
		int height;
		float deltaTime;

		Graphics() {
		}

		/** The host view's width in pixels. */
		public int getWidth() {
			return width;
		}

		/** The host view's height in pixels. */
		public int getHeight() {
			return height;
		}

		/** Seconds of the current frame. */
		public float getDeltaTime() {
			return deltaTime;
		}
	}

	public static final class Input {
		InputProcessor processor;
		final Set<Integer> caught = new HashSet<>();

		Input() {
		}

		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		public void setCatchKey(int keycode, boolean catchIt) {
			if (catchIt) {
				caught.add(keycode);
			} else {
				caught.remove(keycode);
			}
		}
	}

	public static final class GL {
		GL() {
		}

		public void setClearColor(float r, float g, float b, float a) {
		}

		public void clear(int mask) {
		}
	}
}
