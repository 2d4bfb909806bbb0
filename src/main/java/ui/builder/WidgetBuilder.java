/*
 * Base of all builders here: holds the common widget properties, gives them defaults in reset and
 * writes them onto a widget in applyTo. Subclasses call reset from their create method or
 * constructor, collect settings through chained setters, construct the widget in build and then
 * call applyTo. Content and drawable are mutually exclusive. applyTo uses content if set and
 * otherwise asks the drawable to place the widget at anchorX, anchorY and anchor. Setters here
 * return WidgetBuilder, so subclass-specific setters must come earlier in a chain.
 */
package ui.builder;

import app.graphics.Color;
import app.scene.Layout;
import app.scene.Widget;
import app.scene.WidgetState;
import ui.actor.ActorBase;

public abstract class WidgetBuilder<T extends Widget> implements Builder<T> {
    Color color;
    String text;
    int gravity;
    float posX;
    float posY;
    int visibility;
    float rotation;
    float scaleX;
    float scaleY;
    float width;
    float height;
    boolean enabled;
    boolean focusable;
    Object userData;
    boolean clipChildren;
    /**
     * reset does not touch it; the create methods of ImageBuilder, LabelBuilder and
     * FontTextBuilder assign it.
     */
    ResourceProvider resources;
    int zIndex;
    Stateful<T> stateListener;
    int anchor;
    float anchorX;
    float anchorY;
    ActorBase drawable;
    Layout content;
    int layer;

    public WidgetBuilder<T> color(String value) {
        this.color = Color.parse(value);
        return this;
    }

    protected void reset() {
        this.rotation = 0;
        this.posY = 0;
        this.posX = 0;
        this.height = 0;
        this.width = 0;
        this.color = new Color(1, 1, 1, 1);
        this.text = "";
        this.focusable = true;
        this.enabled = true;
        this.gravity = 8;
        this.visibility = 8;
        this.userData = null;
        this.scaleX = 1;
        this.scaleY = 1;
        this.clipChildren = false;
        // Negative, so applyTo takes the plain setPosition branch unless zIndex is raised to 0 or
        // more.
        this.zIndex = -10;
        this.stateListener = null;
        this.content = null;
        this.drawable = null;
        this.layer = 0;
        this.anchor = 8;
        this.anchorX = 0;
        this.anchorY = 0;
    }

    /**
     * Content and drawable exclude each other, so the last of setContent or place wins.
     */
    public WidgetBuilder<T> setContent(Layout content) {
        this.content = content;
        this.drawable = null;
        return this;
    }

    /**
     * gravity here becomes anchor for applyDrawable, separate from the widget's own gravity field.
     */
    public WidgetBuilder<T> place(ActorBase drawable, float anchorX, float anchorY, int gravity) {
        this.drawable = drawable;
        this.content = null;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.anchor = gravity;
        return this;
    }

    protected void applyTo(T target) {
        // a negative z index means the widget keeps its default z order
        if (zIndex >= 0) {
            target.setPositionWithZ(posX, posY, zIndex);
        } else {
            target.setPosition(posX, posY);
        }

        target.setRotation(rotation);
        target.setColor(color);
        target.setScale(scaleX, scaleY);
        target.setUserData(userData);
        // enabled is true after reset, so widgets start in WidgetState.enabled.
        target.setState(enabled ? WidgetState.enabled : WidgetState.disabled);
        // The builder's text field becomes the widget's name, empty after reset; it is separate
        // from LabelBuilder's labelText.
        target.setName(text);
        target.setFocusable(focusable);
        target.setGravity(gravity);
        target.setClipChildren(clipChildren);

        // content would win if both were set, but setContent and place each clear the other.
        if (content != null) {
            content.applyLayout(target);
        } else if (drawable != null) {
            drawable.applyDrawable(target, anchorX, anchorY, anchor);
        }
    }

    public WidgetBuilder<T> setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WidgetBuilder<T> scale(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
        return this;
    }

    /**
     * applyTo sets no size; only ImageBuilder's texture and tint branches and StackBuilder's build
     * read width and height.
     */
    public WidgetBuilder<T> size(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public WidgetBuilder<T> position(float x, float y) {
        this.posX = x;
        this.posY = y;
        return this;
    }

    /**
     * Adds the widget to the parent at the current drawable offset and gravity.
     */
    public WidgetBuilder<T> parent(ActorBase parent) {
        // Without an earlier place call this reuses reset's values 0, 0 and 8, and it clears any
        // content set before.
        return place(parent, anchorX, anchorY, anchor);
    }

}
