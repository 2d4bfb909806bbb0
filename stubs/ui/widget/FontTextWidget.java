// Stand-in for the game engine's text widget with a full style (textures, paddings, colours, icons).
package ui.widget;

import app.graphics.Color;
import app.render.Drawable;
import app.text.Font;

public class FontTextWidget extends TextWidget {
    public static class Config {
        public Drawable normalTexture;
        public Drawable pressedTexture;
        public Drawable disabledTexture;
        public Drawable checkedTexture;
        public Drawable focusedTexture;
        public Drawable hoverTexture;
        public Drawable selectedTexture;
        public Drawable overlayTexture;
        public float paddingLeft;
        public float paddingRight;
        public float paddingTop;
        public float paddingBottom;
        public float spacingX;
        public float spacingY;
        public Font textStyle;
        public Color textColor;
        public Color shadowColor;
        public Color outlineColor;
        public Color hintColor;
        public Color borderColor;
        public Color backgroundColor;
        public Drawable iconNormal;
        public Drawable iconPressed;
        public Drawable iconDisabled;
        public Drawable iconChecked;
        public Drawable iconFocused;
        public Drawable iconHover;
    }

    final Config config;
    boolean wordWrap;

    public FontTextWidget(String text, Config config) {
        super(text);
        this.config = config;
    }

    /**
     * The flag is only stored: nothing here rewraps the text or changes the widget's size.
     */
    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }
}
