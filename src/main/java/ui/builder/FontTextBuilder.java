/*
 * Builds FontTextWidget instances from one shared builder that create resets and fills with the
 * "font" style. build copies every TextBuilder appearance field into a FontTextWidget.Config and
 * constructs the widget with the label text. It then applies the common WidgetBuilder properties
 * and finally word wrap. Setters inherited from TextBuilder return TextBuilder, so setWordWrap
 * must come before them in a chain.
 */
package ui.builder;

import ui.widget.FontTextWidget;

public class FontTextBuilder extends TextBuilder<FontTextWidget> {
    private static final FontTextBuilder instance = new FontTextBuilder();
    protected boolean wordWrap;

    private FontTextBuilder() {

    }

    public static FontTextBuilder create(ResourceProvider resources) {
        FontTextBuilder builder = instance;
        builder.resources = resources;
        builder.reset();
        // This must follow reset, which sets textStyle to null; a null resources fails here.
        builder.textStyle = resources.loadStyle("font");
        // No reset method clears wordWrap, so without this line the value from the previous build
        // would carry over.
        builder.wordWrap = false;
        return builder;
    }

    @Override
    public FontTextWidget build() {
        // Fields never set keep reset's defaults: null drawables, zero padding and spacing, and
        // white colors.
        FontTextWidget.Config config = new FontTextWidget.Config();
        config.normalTexture = normalTexture;
        config.pressedTexture = pressedTexture;
        config.disabledTexture = disabledTexture;
        config.checkedTexture = checkedTexture;
        config.focusedTexture = focusedTexture;
        config.hoverTexture = hoverTexture;
        config.selectedTexture = selectedTexture;
        config.overlayTexture = overlayTexture;
        config.paddingLeft = paddingLeft;
        config.paddingRight = paddingRight;
        config.paddingTop = paddingTop;
        config.paddingBottom = paddingBottom;
        config.spacingX = spacingX;
        config.spacingY = spacingY;
        config.textStyle = textStyle;
        config.textColor = textColor;
        config.shadowColor = shadowColor;
        config.outlineColor = outlineColor;
        config.hintColor = hintColor;
        config.borderColor = borderColor;
        config.backgroundColor = backgroundColor;
        config.iconNormal = iconNormal;
        config.iconPressed = iconPressed;
        config.iconDisabled = iconDisabled;
        config.iconChecked = iconChecked;
        config.iconFocused = iconFocused;
        config.iconHover = iconHover;
        // label is TextBuilder's field, the empty string after reset.
        FontTextWidget widget = new FontTextWidget(label, config);
        applyFontText(widget);
        return widget;
    }

    /**
     * First the WidgetBuilder properties via applyTextBase, then word wrap on top.
     */
    protected void applyFontText(FontTextWidget w) {
        super.applyTextBase(w);
        w.setWordWrap(wordWrap);
    }

    public FontTextBuilder setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
        return this;
    }
}
