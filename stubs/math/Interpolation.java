// Stand-in for the game engine's interpolation: smooth maps a time fraction to a smooth progress.
package math;

public class Interpolation {
    public static final Interpolation smooth = new Interpolation();

    public float apply(float t) {
        return t * t * (3 - 2 * t);
    }
}
