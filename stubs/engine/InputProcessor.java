// Stand-in for the game engine's input processor interface.
package engine;

public interface InputProcessor {
	boolean keyDown(int keycode);

	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchUp(int screenX, int screenY, int pointer, int button);
}
