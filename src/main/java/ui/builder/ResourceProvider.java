/*
 * Looks up fonts, texture regions and drawables by name; builders call it as soon as a setter
 * needs a resource.
 */
package ui.builder;

import app.render.Drawable;
import app.text.Font;
import app.text.TextureRegion;

public interface ResourceProvider {
    Font loadStyle(String style);

    TextureRegion loadRegion(String name);

    Drawable loadTexture(String name);
}
