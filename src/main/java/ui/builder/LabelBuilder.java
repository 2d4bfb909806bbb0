/*
 * Builds TextLabel instances from a shared builder whose reset sets a default font name, white
 * text, scale 1 and outlining on. When outlined is true, build returns an anonymous TextLabel
 * subclass that reloads its font from the provider on every text change while keeping its current
 * color. Otherwise it returns a plain TextLabel. Both paths set the font scale and then run
 * applyToLabel, which sets align, wrap and text before the WidgetBuilder properties. ButtonBuilder
 * also uses this shared instance for its labels, so a LabelBuilder chain must not be open while a
 * button's text is set.
 */
package ui.builder;

import app.graphics.Color;
import app.style.Skin;
import ui.widget.TextLabel;

public class LabelBuilder extends WidgetBuilder<TextLabel> {
    private static final LabelBuilder instance = new LabelBuilder();
    String labelText;
    Color textColor;
    float fontScale;
    String fontName;
    Skin context;
    boolean outlined;
    boolean wordWrap;
    int align;

    /**
     * reset runs before context is assigned because it sets context to null.
     */
    public static LabelBuilder create(ResourceProvider resources, Skin context) {
        LabelBuilder builder = instance;
        builder.reset();
        builder.resources = resources;
        builder.context = context;
        return builder;
    }

    @Override
    protected void reset() {
        super.reset();
        wordWrap = false;
        align = 8;
        labelText = "";
        textColor = Color.WHITE;
        fontScale = 1;
        fontName = "arial_uni_50";
        context = null;
        outlined = true;
    }

    @Override
    public TextLabel build() {
        TextLabel label;
        TextLabel.Config config = new TextLabel.Config();
        if (outlined) {
            config.font = resources.loadStyle(fontName);
            config.color = textColor;
            if (config.font == null) {
                config.font = resources.loadStyle(fontName);
            }
            label = new TextLabel(labelText, config) {
                float lastX, lastY;
                int lastZ;
                // The copies keep this build's provider and font name, because the shared
                // builder's fields change on the next create.
                final ResourceProvider resourcesCopy = resources;
                final String fontNameCopy = fontName;

                @Override
                public void setFontScale(float fontScale) {
                    super.setFontScale(fontScale);
                }

                @Override
                public void setText(CharSequence newText) {
                    // re-resolve the font on every text change, keeping the current color
                    TextLabel.Config config = new TextLabel.Config();
                    config.font = resourcesCopy.loadStyle(fontNameCopy);
                    // The color comes from the label's current config, so a text change does not
                    // revert it to the build-time textColor.
                    config.color = getConfig().color;

                    if (config.font == null) {
                        config.font = resourcesCopy.loadStyle(fontNameCopy);
                    }

                    // The config is only replaced when a font was found, so a failed lookup keeps
                    // the previous font.
                    if (config.font != null) {
                        super.setConfig(config);
                    }

                    super.setText(newText);
                }

                @Override
                public void setPositionWithZ(float x, float y, int z) {
                    this.lastX = x;
                    this.lastY = y;
                    this.lastZ = z;
                    super.setPositionWithZ(x, y, z);
                }
            };
        } else {
            config.font = resources.loadStyle(fontName);
            config.color = textColor;
            label = new TextLabel(labelText, config);
        }
        // The scale goes on before applyToLabel, whose setText call in the outlined case runs the
        // override above and reloads the font once more.
        label.setFontScale(fontScale);
        applyToLabel(label);
        return label;
    }

    protected void applyToLabel(TextLabel l) {
        l.setAlign(align);
        l.setWordWrap(wordWrap);
        l.setText(labelText);
        // applyTo also calls setColor with WidgetBuilder's color, white after reset unless color()
        // was used; textColor only goes into the config.
        super.applyTo(l);
    }

    public LabelBuilder text(String text) {
        this.labelText = text;
        return this;
    }

    public LabelBuilder textColor(String hex) {
        // Parsed now; build copies it into the label config.
        this.textColor = Color.parse(hex);
        return this;
    }

    public LabelBuilder size(float fontScale) {
        this.fontScale = fontScale;
        return this;
    }

    public LabelBuilder font(String name) {
        this.fontName = name;
        return this;
    }

    public LabelBuilder align(int align) {
        this.align = align;
        return this;
    }

    public LabelBuilder wrap(boolean on) {
        this.wordWrap = on;
        return this;
    }
}
