package app.core;

import ui.widget.ImageWidget;

public final class TextureFactory {

    /**
     * A solid image of the given size; the builder gives it its colour afterwards.
     */
    public static ImageWidget createColoredSprite(float width, float height, float scale) {
        ImageWidget image = new ImageWidget();
        image.setSize(width, height);
        image.setScale(scale, scale);
        return image;
    }
}
