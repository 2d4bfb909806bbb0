package app.cards;

import app.common.CardRank;
import app.common.Suit;

/**
 * One playing card; id runs 0 to 51 in the order Deck builds them.
 */
public class Card {
    public final int id;
    public final CardRank rank;
    public final Suit suit;

    public Card(int id, CardRank rank, Suit suit) {
        this.id = id;
        this.rank = rank;
        this.suit = suit;
    }
}
