// Stand-in for the game engine's drawable: an image region a widget can show.
package app.render;

import app.text.TextureRegion;

public class Drawable {
    public final TextureRegion region;

    public Drawable(TextureRegion region) {
        this.region = region;
    }
}
