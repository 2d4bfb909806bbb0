// Stand-in for the game engine's input multiplexer: offers each event to its processors in order.
package engine;

import java.util.ArrayList;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	@Override
	public boolean keyDown(int keycode) {
		for (InputProcessor p : processors) {
			if (p.keyDown(keycode)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) {
			if (p.touchDown(screenX, screenY, pointer, button)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : processors) {
			if (p.touchUp(screenX, screenY, pointer, button)) {
				return true;
			}
		}
		return false;
	}
}
