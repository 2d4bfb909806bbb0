// Stand-in for the game engine's interpolation: a maps a time fraction to a smooth progress.
package p2;

public class e_2 {
    public static final e_2 a = new e_2();

    public float apply(float t) {
        return t * t * (3 - 2 * t);
    }
}
