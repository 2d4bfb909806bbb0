// Stand-in for the game engine's 2D vector: m and n are x and y.
package math;

public class Point {
    public float m;
    public float n;

    public Point() {
    }

    public Point(float x, float y) {
        set(x, y);
    }

    public Point get() {
        return this;
    }

    public Point set(float x, float y) {
        m = x;
        n = y;
        return this;
    }
}
