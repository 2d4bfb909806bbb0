// Stand-in for the game engine's frame buffer: holds nothing, draws nothing.
package buffer;

import graphics.PixmapFormats;

public class FrameBuffer {
	public FrameBuffer(PixmapFormats.PixelFormat format, int width, int height, boolean hasDepth) {
	}
}
