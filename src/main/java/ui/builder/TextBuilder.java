/*
 * Holds the appearance settings shared by text widget builders: state drawables, padding and
 * spacing, a font, colors, icons and label text. Subclasses copy these fields into their widget's
 * config in build, then call applyTextBase for the common WidgetBuilder properties. reset nulls
 * all drawables and the font, zeroes padding and spacing, sets every color to Color.WHITE and
 * empties the label. The icon setters load through resources right away and return TextBuilder, so
 * subclass-only setters must come earlier in a chain.
 */
package ui.builder;

import app.graphics.Color;
import app.render.Drawable;
import app.text.Font;
import ui.widget.TextWidget;

public abstract class TextBuilder<T extends TextWidget> extends ElementBuilder<T> {

    protected Drawable normalTexture;
    protected Drawable pressedTexture;
    protected Drawable disabledTexture;
    protected Drawable checkedTexture;
    protected Drawable focusedTexture;
    protected Drawable hoverTexture;
    protected Drawable selectedTexture;
    protected Drawable overlayTexture;

    protected float paddingLeft;
    protected float paddingRight;
    protected float paddingTop;
    protected float paddingBottom;
    protected float spacingX;
    protected float spacingY;

    protected Font textStyle;
    protected Color textColor;
    protected Color shadowColor;
    protected Color outlineColor;
    protected Color hintColor;
    protected Color borderColor;
    protected Color backgroundColor;

    protected Drawable iconNormal;
    protected Drawable iconPressed;
    protected Drawable iconDisabled;
    protected Drawable iconChecked;
    protected Drawable iconFocused;
    protected Drawable iconHover;

    /**
     * Text passed to the widget constructor; empty after reset.
     */
    protected String label = "";

    @Override
    protected void reset() {
        super.reset();
        normalTexture = null;
        pressedTexture = null;
        disabledTexture = null;
        checkedTexture = null;
        focusedTexture = null;
        hoverTexture = null;
        selectedTexture = null;
        overlayTexture = null;

        paddingLeft = 0;
        paddingRight = 0;
        paddingTop = 0;
        paddingBottom = 0;
        spacingX = 0;
        spacingY = 0;

        // Null after reset; FontTextBuilder.create loads a style after calling reset.
        textStyle = null;
        textColor = Color.WHITE;
        shadowColor = Color.WHITE;
        outlineColor = Color.WHITE;
        hintColor = Color.WHITE;
        borderColor = Color.WHITE;
        backgroundColor = Color.WHITE;

        iconNormal = null;
        iconPressed = null;
        iconDisabled = null;
        iconChecked = null;
        iconFocused = null;
        iconHover = null;

        label = "";
    }

    public TextBuilder<T> setIconNormal(String name) {
        // Loaded at once through resources, so a create method must have set resources before this
        // call.
        this.iconNormal = resources.loadTexture(name);
        return this;
    }

    public TextBuilder<T> setIconPressed(String name) {
        this.iconPressed = resources.loadTexture(name);
        return this;
    }

    /**
     * Applies only the WidgetBuilder properties; the text settings reach the widget through its
     * config in build.
     */
    protected void applyTextBase(T target) {
        super.applyTo(target);
    }
}
