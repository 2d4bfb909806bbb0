// Stand-in for the game engine's viewport: stretches the world over the screen, y growing downward.
package render;

import math.Point;

public class Viewport {
	private final float worldWidth;
	private final float worldHeight;
	private float screenWidth;
	private float screenHeight;

	public Viewport(float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
		this.screenWidth = worldWidth;
		this.screenHeight = worldHeight;
	}

	public float getWorldWidth() {
		return worldWidth;
	}

	public float getWorldHeight() {
		return worldHeight;
	}

	public void update(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public Point toWorld(float screenX, float screenY) {
		return new Point(screenX * worldWidth / screenWidth, screenY * worldHeight / screenHeight);
	}
}
