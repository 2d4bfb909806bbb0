/*
 * Builds an ImageWidget from one of three sources, a named region, a named texture or a parsed
 * tint color, or an empty image when none is set. Each source setter clears the other two, so the
 * last one called decides. create hands out one shared instance after reset, which ButtonBuilder
 * also uses for its images. build picks the source, then applies the common widget properties and
 * visibility.
 */
package ui.builder;

import app.core.TextureFactory;
import app.graphics.Color;
import app.text.Texture;
import app.text.TextureRegion;
import ui.widget.ImageWidget;

public class ImageBuilder extends WidgetBuilder<ImageWidget> {
    private static final ImageBuilder instance = new ImageBuilder();
    private Color tint;
    private float scale;
    private TextureRegion region;
    private Texture texture;

    private ImageBuilder() {

    }

    /**
     * reset leaves resources alone, so setting it first is harmless; region and texture need it.
     */
    public static ImageBuilder create(ResourceProvider resources) {
        ImageBuilder builder = instance;
        builder.resources = resources;
        builder.reset();
        return builder;
    }

    @Override
    protected void reset() {
        super.reset();
        region = null;
        texture = null;
        tint = null;
        scale = 1;
    }

    @Override
    public ImageWidget build() {
        ImageWidget img;
        // Since each setter clears the other sources, at most one of these conditions holds.
        if (region != null) {
            // Region images get no size from width and height, because applyTo sets no size.
            img = new ImageWidget(region);
        } else if (texture != null) {
            img = new ImageWidget(texture);
            img.setSize(width, height);
        } else if (tint != null) {
            img = TextureFactory.createColoredSprite(width, height, scale);
            // Putting the tint in color makes applyTo paint the sprite with it, in place of
            // reset's white.
            color = tint;
        } else {
            img = new ImageWidget();
        }

        applyToImage(img);
        return img;
    }

    protected void applyToImage(ImageWidget img) {
        super.applyTo(img);
        // visibility comes from WidgetBuilder and is 8 after reset.
        img.setVisibility(visibility);
    }

    public ImageBuilder region(String name) {
        // Loaded at once, so create must have set resources first.
        this.region = resources.loadRegion(name);
        this.texture = null;
        this.tint = null;
        return this;
    }

    public ImageBuilder tint(String hex, float scale) {
        this.tint = Color.parse(hex);
        this.scale = scale;
        this.region = null;
        this.texture = null;
        return this;
    }

    public ImageBuilder name(String name) {
        return region(name);
    }

    /**
     * The named image's texture, at the texture's size until size() says otherwise.
     */
    public ImageBuilder texture(String name) {
        // Goes through loadRegion and keeps the texture returned by the region's getTexture.
        this.texture = resources.loadRegion(name).getTexture();
        this.width = texture.getWidth();
        this.height = texture.getHeight();
        this.region = null;
        this.tint = null;
        return this;
    }
}
