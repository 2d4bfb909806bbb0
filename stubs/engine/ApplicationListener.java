// Stand-in for the game engine's application listener: the game's lifecycle and its current screen.
package engine;

public abstract class ApplicationListener {
	public ScreenAdapter currentScreen;

	public abstract void create();

	public void render() {
		if (currentScreen != null) {
			currentScreen.render(Engine.graphics.getDeltaTime());
		}
	}

	public void resize(int w, int h) {
		if (currentScreen != null) {
			currentScreen.resize(w, h);
		}
	}

	public void pause() {
	}

	/** No transition runs in the stand-in. */
	public Transition getTransition() {
		return null;
	}
}
