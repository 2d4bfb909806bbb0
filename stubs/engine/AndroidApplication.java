// Stand-in for the game engine's Android backend: the host activity that runs the listener's frame loop.
package engine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private boolean running;
	private long lastFrame;

	/**
	 * Frames run on the main thread from a Handler about every 16 ms, not on the engine's own
	 * render thread, so the touch and key handlers below reach the processor at once rather than
	 * queued for the next frame.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			Engine.app.runPosted();
			long now = SystemClock.uptimeMillis();
			Engine.graphics.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (running) {
				handler.postDelayed(this, 16);
			}
		}
	};

	protected void initialize(ApplicationListener listener) {
		this.listener = listener;
		Engine.app = new Engine.Application(listener);
		Engine.graphics = new Engine.Graphics();
		Engine.input = new Engine.Input();
		Engine.gl = new Engine.GL();
		registry.Resources.instance = new registry.Resources(getFilesDir());
		setContentView(new HostView(this));
		listener.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming restarts the loop here but calls no resume on the listener.
		if (listener != null && !running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, 16);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(frame);
		if (listener != null) {
			listener.pause();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (Engine.input != null) {
			InputProcessor processor = Engine.input.processor;
			if ((processor != null && processor.keyDown(keyCode)) || Engine.input.caught.contains(keyCode)) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private final class HostView extends View {
		HostView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			Engine.graphics.width = w;
			Engine.graphics.height = h;
			listener.resize(w, h);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			InputProcessor processor = Engine.input.processor;
			if (processor != null) {
				int index = event.getActionIndex();
				int x = (int) event.getX(index);
				int y = (int) event.getY(index);
				int pointer = event.getPointerId(index);
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						processor.touchDown(x, y, pointer, 0);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						processor.touchUp(x, y, pointer, 0);
						break;
					default:
						break;
				}
			}
			return true;
		}
	}
}
