// Stand-in for the game engine's pixmap formats.
package graphics;

public final class PixmapFormats {
	private PixmapFormats() {
	}

	public enum PixelFormat {
		RGBA8888
	}
}
