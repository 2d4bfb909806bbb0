// Stand-in for the game engine's text label: text, font, colour, font scale and alignment. It takes
// its text's size when made; later text keeps the size, as the engine's labels do until laid out.
package ui.widget;

import app.graphics.Color;
import app.scene.Widget;
import app.text.Font;

public class TextLabel extends Widget {
    public static class Config {
        public Font font;
        public Color color;
    }

    CharSequence text;
    Config config;
    float fontScale = 1;

    public TextLabel(CharSequence text, Config config) {
        this.text = text;
        this.config = config;
        if (config.font != null) {
            setSize(getTextWidth(), config.font.getLineHeight());
        }
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public float getFontScaleX() {
        return fontScale;
    }

    public void setAlign(int align) {
    }

    public void setWordWrap(boolean wrap) {
    }

    /** The width of the text in the label's font and scale. */
    public float getTextWidth() {
        return config.font == null ? 0 : config.font.measure(text) * fontScale;
    }
}
