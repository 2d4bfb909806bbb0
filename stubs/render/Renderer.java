// Stand-in for the game engine's renderer: holds the world size and viewport, draws nothing.
package render;

import graphics.Game;

public class Renderer implements RenderContext {
	private final float width;
	private final float height;
	private final Viewport viewport;

	public Renderer(float x, float y, float width, float height, Game game) {
		this.width = width;
		this.height = height;
		this.viewport = new Viewport(width, height);
	}

	/** Nothing to set up: the stand-in draws nothing. */
	public void init() {
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public Viewport getViewport() {
		return viewport;
	}
}
