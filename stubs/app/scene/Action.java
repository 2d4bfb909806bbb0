// Stand-in for the game engine's action: work a widget does over the frames, through act(delta),
// until act returns true.
package app.scene;

public abstract class Action {
    protected Widget target;

    public void setTarget(Widget target) {
        this.target = target;
    }

    /** Runs one frame of delta seconds; true when the action is done. */
    public abstract boolean act(float delta);

    /** Makes the action ready to run again from its start. */
    public void restart() {
    }
}
