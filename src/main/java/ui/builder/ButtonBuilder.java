/*
 * Assembles a clickable TextFrame from a label, up to three images and a click action, using one
 * shared builder instance that create resets. Images come from the shared ImageBuilder and the
 * label from the shared LabelBuilder, both built at once when the setter is called. build attaches
 * these parts, then applyTo copies the common WidgetBuilder properties onto the frame. Because
 * create returns the same object each time, a button must be configured and built before the next
 * create call. No ImageBuilder or LabelBuilder chain should be in progress while these setters
 * run.
 */
package ui.builder;

import app.graphics.Color;
import app.render.ClickListener;
import app.scene.Widget;
import app.style.Skin;
import scene.InputEvent;
import ui.frame.TextFrame;
import ui.widget.ImageWidget;
import ui.widget.TextLabel;

public class ButtonBuilder extends DrawableBuilder<TextFrame> {
    private static final ButtonBuilder instance = new ButtonBuilder();
    Color labelColor;
    ImageWidget normalImage;
    ImageWidget pressedImage;
    ImageWidget disabledImage;
    String labelFont;
    ResourceProvider resources2;
    Skin assets;
    Runnable clickAction;
    float offsetX;
    float offsetY;
    float imageOffsetX;
    float imageOffsetY;
    int labelAlign;
    int imageAnchor;
    TextLabel labelView;

    private ButtonBuilder() {
    }

    /**
     * reset runs first because it sets assets to null, so the skin must be assigned after it or
     * text would get a null skin.
     */
    public static ButtonBuilder create(ResourceProvider resources, Skin skin) {
        ButtonBuilder builder = instance;
        builder.reset();
        builder.resources2 = resources;
        builder.assets = skin;
        return builder;
    }

    @Override
    protected void reset() {
        super.reset();
        this.normalImage = null;
        this.labelView = null;
        this.pressedImage = null;
        this.disabledImage = null;
        this.assets = null;
        this.labelFont = "";
        this.labelColor = null;
    }

    public ButtonBuilder setPressedImage(String name) {
        // Built immediately from resources2, so create must have run before this call.
        this.pressedImage = ImageBuilder.create(resources2).region(name).build();
        return this;
    }

    @Override
    public TextFrame build() {
        TextFrame btn = new TextFrame();
        btn.setPressedImage(pressedImage);
        btn.setDisabledImage(disabledImage);
        // The label gets labelColor only when one was set. Otherwise it keeps the color LabelBuilder
        // gave it.
        Widget w = labelView;
        if (w != null) {
            if (labelColor != null)
                w.setColor(labelColor);
            btn.setLabelWidget(labelView, offsetX, offsetY, labelAlign);
        }
        if (normalImage != null) {
            btn.setImage(normalImage, imageOffsetX, imageOffsetY, imageAnchor);
        }
        // Runs after the label and image are attached and writes position, color, scale, state and
        // the other WidgetBuilder fields onto the frame itself.
        applyTo(btn);
        // The listener reads clickAction from the shared builder when the touch ends, so it sees
        // the field's value at click time, not at build time.
        btn.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float mx, float my) {
                // ClickListener's own handling runs before the action.
                super.touchUp(event, mx, my);
                if (clickAction != null) {
                    clickAction.run();
                }
            }
        });
        return btn;
    }

    public ButtonBuilder text(String text, String font, float scale) {
        this.labelFont = font;
        // labelFont only records the name; the label itself comes from the shared LabelBuilder
        // with resources2 and the skin given to create.
        this.labelView = LabelBuilder.create(resources2, assets).text(text).font(font).size(scale).build();
        return this;
    }

    /**
     * These values reach only setLabelWidget in build; the normal image uses imageOffsetX,
     * imageOffsetY and imageAnchor instead.
     */
    public ButtonBuilder anchor(float x, float y, int gravity) {
        this.offsetX = x;
        this.offsetY = y;
        this.labelAlign = gravity;
        return this;
    }

    public ButtonBuilder at(float x, float y, int gravity) {
        return anchor(x, y, gravity);
    }

    /**
     * The normal image, centred on the button. Uses the shared ImageBuilder instance.
     */
    public ButtonBuilder region(String name) {
        this.normalImage = ImageBuilder.create(resources2).region(name).build();
        return this;
    }

    /**
     * Same as region.
     */
    public ButtonBuilder skin(String name) {
        return region(name);
    }
}
