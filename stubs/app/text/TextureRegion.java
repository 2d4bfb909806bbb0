// Stand-in for the game engine's texture region: the whole of a texture.
package app.text;

public class TextureRegion {
    final Texture texture;

    public TextureRegion(Texture texture) {
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return texture.getWidth();
    }

    public int getRegionHeight() {
        return texture.getHeight();
    }
}
