/*
 * Builds a 52-card deck, one card for each rank and suit pair with ids 0 to 51 in build order,
 * then shuffles it. A shared instance is created when the class loads.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cards.Card;
import app.common.CardRank;
import app.common.Suit;

public class Deck {
    List<Card> cards;
    static Deck instance = new Deck();

    public static Deck getInstance() {
        if (instance == null) {
            instance = new Deck();
        }
        return instance;
    }


    /**
     * Replaces any earlier list, so each call returns a new deck. Ranks and suits are read from
     * enum positions 1 onward, so position 0 of each is never used.
     */
    public List<Card> buildCards() {
        cards = new ArrayList<>();
        int id = 0;
        for (int i = 1; i <= 13; i++) {
            for (int j = 1; j <= 4; j++) {
                Card c = new Card(id, CardRank.values()[i], Suit.values()[j]);
                cards.add(c);
                id++;
            }
        }
        shuffleCards(4);
        return cards;
    }

    // shuffle the cards the given number of times
    public void shuffleCards(int amount) {
        for (int i = 0; i < amount; i++) {
            Collections.shuffle(cards);
        }
    }
}
