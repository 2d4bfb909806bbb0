package app.common;

/**
 * Index 0 is unused, so values()[1] to values()[4] are the four suits.
 */
public enum Suit {
    NONE,
    SPADES,
    CLUBS,
    DIAMONDS,
    HEARTS
}
