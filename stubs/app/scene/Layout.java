// Stand-in for the game engine's group actor: a widget with children, drawn and hit in order
// (later children on top).
package app.scene;

import collection.WidgetArray;

public class Layout extends Widget {
    final WidgetArray children = new WidgetArray();

    /** Adds the widget as the last child, taking it from its old parent. */
    public void addActor(Widget w) {
        if (w.parent != null) {
            w.parent.removeActor(w);
        }
        w.parent = this;
        children.add(w);
    }

    public void applyLayout(Widget w) {
        addActor(w);
    }

    public boolean removeActor(Widget w) {
        if (w.parent != this) {
            return false;
        }
        children.remove(w);
        w.parent = null;
        return true;
    }

    public void clearChildren() {
        for (Widget w : children.toArray()) {
            removeActor(w);
        }
    }

    public WidgetArray getChildren() {
        return children;
    }

    public Widget getChild(int i) {
        return children.get(i);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Widget w : children.toArray()) {
            if (w.parent == this) {
                w.act(delta);
            }
        }
    }

    @Override
    public Widget hit(float x, float y) {
        if (!visible || state == WidgetState.disabled) {
            return null;
        }
        for (int i = children.size - 1; i >= 0; i--) {
            Widget c = children.get(i);
            Widget h = c.hit(x - c.x, y - c.y);
            if (h != null) {
                return h;
            }
        }
        return super.hit(x, y);
    }
}
