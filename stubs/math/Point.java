// Stand-in for the game engine's 2D vector.
package math;

public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        set(x, y);
    }

    public Point get() {
        return this;
    }

    public Point set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
