// Stand-in for the game engine's check box: shows its unchecked or checked image; a click toggles
// it, then tells the change listener.
package ui.widget;

import app.render.ClickListener;
import app.text.TextureRegion;
import scene.InputEvent;

public class CheckBox extends ElementWidget {
    final ImageWidget off;
    final ImageWidget on;
    ClickListener changeListener;

    public CheckBox(TextureRegion region, TextureRegion checkedRegion, boolean checked) {
        off = new ImageWidget(region);
        on = new ImageWidget(checkedRegion);
        setSize(off.getWidth(), off.getHeight());
        addActor(off);
        addActor(on);
        setChecked(checked);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setChecked(!isChecked());
                if (changeListener != null) {
                    changeListener.clicked(event, x, y);
                }
            }
        });
    }

    public boolean isChecked() {
        return on.isVisible();
    }

    /**
     * This tells no listener, unlike the engine's buttons, which by default also fire a change
     * event when set this way.
     */
    public void setChecked(boolean checked) {
        on.setVisible(checked);
        off.setVisible(!checked);
    }

    public void setChangeListener(ClickListener listener) {
        changeListener = listener;
    }
}
