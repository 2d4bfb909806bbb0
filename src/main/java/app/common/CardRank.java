package app.common;

/**
 * Index 0 is unused, so values()[1] is ACE and values()[13] is KING.
 */
public enum CardRank {
    NONE,
    ACE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    TEN,
    JACK,
    QUEEN,
    KING
}
