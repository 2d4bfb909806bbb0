package ui.actor;

import app.scene.Layout;
import app.scene.Widget;

/**
 * The game's group: a layout that places each child at an offset from one of its aligned points.
 * Offsets grow right and down.
 */
public class ActorBase extends Layout {

    public ActorBase() {
    }

    public ActorBase(float width, float height) {
        setSize(width, height);
    }

    /**
     * Adds the child so that its aligned point sits at this actor's aligned point moved by x, y.
     */
    public void applyDrawable(Widget child, float x, float y, int align) {
        child.setPosition(getCellX(align) + x, getCellY(align) + y, align);
        addActor(child);
    }

    public void addChild(Widget child, float x, float y, int align) {
        applyDrawable(child, x, y, align);
    }

    public void addWidget(Widget child, float x, float y, int align) {
        applyDrawable(child, x, y, align);
    }

    public void addActorAt(Widget child, float x, float y, int align) {
        applyDrawable(child, x, y, align);
    }

    public void draw(Widget child, float x, float y, int align) {
        applyDrawable(child, x, y, align);
    }

    public void resize(float width, float height) {
        setSize(width, height);
    }

    /** Tells the actor its data changed; screens show it again. */
    public void refresh() {
    }

    /** Lays the actor out anew, empty, for what is drawn on it next. */
    public void layout() {
        clearChildren();
    }

    /** Asks for a redraw; the next frame draws everything anyway. */
    public void invalidate() {
    }
}
