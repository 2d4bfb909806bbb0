// Stand-in for the game engine's render context: the world size and its viewport.
package render;

public interface RenderContext {
	float getWidth();

	float getHeight();

	Viewport getViewport();
}
