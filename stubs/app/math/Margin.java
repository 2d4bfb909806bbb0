// Stand-in for the game engine's margin: a rectangle of insets.
package app.math;

public class Margin {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Margin(float left, float top, float right, float bottom) {
        setOrigin(left, top);
        setSize(right, bottom);
    }

    public void setOrigin(float left, float top) {
        this.left = left;
        this.top = top;
    }

    public void setSize(float right, float bottom) {
        this.right = right;
        this.bottom = bottom;
    }
}
