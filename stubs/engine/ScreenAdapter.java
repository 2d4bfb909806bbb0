// Stand-in for the game engine's screen base: a screen that renders and resizes nothing.
package engine;

public class ScreenAdapter {
	public void render(float delta) {
	}

	public void resize(int width, int height) {
	}
}
