// Stand-in for the game engine's scene-graph actor: position (y grows downward), size, origin,
// scale, rotation, colour, visibility, touchable state, name, click listeners and timed actions
// that run on act(delta). Alignment uses the engine's values: center 1, top 2, bottom 4, left 8,
// right 16. It draws nothing.
package app.scene;

import java.util.ArrayList;
import java.util.List;

import app.graphics.Color;
import app.render.ClickListener;
import math.Point;
import widget.WidgetGroup;

public class Widget {
    Layout parent;
    float x;
    float y;
    float width;
    float height;
    float originX;
    float originY;
    float scaleX = 1;
    float scaleY = 1;
    float rotation;
    final Color color = new Color(1, 1, 1, 1);
    boolean visible = true;
    WidgetState state = WidgetState.enabled;
    String name;
    Object userData;
    final List<ClickListener> listeners = new ArrayList<>();
    final List<Action> actions = new ArrayList<>();

    /** The x of the aligned point, in this widget's own coordinates. */
    public float getCellX(int align) {
        return (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
    }

    public float getCellY(int align) {
        return (align & 2) != 0 ? 0 : (align & 4) != 0 ? height : height / 2;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Puts the aligned point of this widget at x, y. */
    public void setPosition(float x, float y, int align) {
        setPosition(x - getCellX(align), y - getCellY(align));
    }

    public void setPositionWithZ(float x, float y, int z) {
        setPosition(x, y);
        setZIndex(z);
    }

    public void setZIndex(int index) {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.insert(index, this);
        }
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getX(int align) {
        return x + getCellX(align);
    }

    public float getY(int align) {
        return y + getCellY(align);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOrigin(int align) {
        originX = getCellX(align);
        originY = getCellY(align);
    }

    public void setAlignment(int align) {
        setOrigin(align);
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void setColor(Color c) {
        color.set(c);
    }

    public Color getColor() {
        return color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setState(WidgetState state) {
        this.state = state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    // Focus, gravity and clipping are drawing hints; the stand-in draws nothing.
    public void setFocusable(boolean focusable) {
    }

    public void setGravity(int gravity) {
    }

    public void setClipChildren(boolean clip) {
    }

    public Layout getParent() {
        return parent;
    }

    /** The stage this widget is on, or null. */
    public WidgetGroup getStage() {
        return parent == null ? null : parent.getStage();
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public void addListener(ClickListener listener) {
        listeners.add(listener);
    }

    public List<ClickListener> getListeners() {
        return listeners;
    }

    public void addAction(Action action) {
        action.setTarget(this);
        actions.add(action);
    }

    public void clearActions() {
        actions.clear();
    }

    public void act(float delta) {
        for (Action a : new ArrayList<>(actions)) {
            if (actions.contains(a) && a.act(delta)) {
                actions.remove(a);
            }
        }
    }

    /** The widget under x, y (own coordinates), or null. */
    public Widget hit(float x, float y) {
        return visible && state == WidgetState.enabled && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public Point toStage(Point p) {
        for (Widget w = this; w != null; w = w.parent) {
            p.x += w.x;
            p.y += w.y;
        }
        return p;
    }

    public Point stageToLocal(Point p) {
        for (Widget w = this; w != null; w = w.parent) {
            p.x -= w.x;
            p.y -= w.y;
        }
        return p;
    }

    public Point localToActorCoordinates(Widget actor, Point p) {
        return actor.stageToLocal(toStage(p));
    }
}
