package ui.frame;

import app.render.ClickListener;
import scene.InputEvent;
import ui.actor.ActorBase;
import ui.widget.ImageWidget;
import ui.widget.TextLabel;

/**
 * A button: an image with a label over it, the size of the image.
 */
public class TextFrame extends ActorBase {
    ImageWidget pressedImage;
    ImageWidget disabledImage;
    TextLabel label;
    float labelX;
    float labelY;
    int labelAlign;

    /**
     * Takes the image's size and puts the image under the label, which is aligned again.
     */
    public void setImage(ImageWidget image, float x, float y, int align) {
        setSize(image.getWidth(), image.getHeight());
        applyDrawable(image, x, y, align);
        if (label != null) {
            setLabelWidget(label, labelX, labelY, labelAlign);
        }
    }

    public void setLabelWidget(TextLabel label, float x, float y, int align) {
        this.label = label;
        labelX = x;
        labelY = y;
        labelAlign = align;
        applyDrawable(label, x, y, align);
    }

    public void setPressedImage(ImageWidget image) {
        pressedImage = image;
    }

    public void setDisabledImage(ImageWidget image) {
        disabledImage = image;
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setOnClick(Runnable action) {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        });
    }
}
