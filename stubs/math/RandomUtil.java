// Stand-in for the game engine's random helper.
package math;

import java.util.Random;

public final class RandomUtil {
    static final Random random = new Random();

    /** A whole number from a to b, both included. */
    public static int randomInt(int a, int b) {
        return a + random.nextInt(b - a + 1);
    }
}
