// Stand-in for the game engine's click listener: the stage calls touchUp when a touch that went down
// on the listener's widget ends, and clicked when it also ends over that widget.
package app.render;

import scene.InputEvent;

public class ClickListener {
    public void clicked(InputEvent event, float x, float y) {
    }

    public void touchUp(InputEvent event, float x, float y) {
    }
}
