package app.state;

/**
 * What a round leaves behind once the table is left. The table keeps nothing of a round here, so a
 * reset has nothing to clear.
 */
public final class RoundState {

    public static void reset() {
    }
}
