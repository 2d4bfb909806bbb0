package app.rules;

import java.util.List;

import app.cards.Card;
import app.common.CardRank;
import app.common.GameConstants;

import game.blackjack.BlackjackTable;

/**
 * The Xì dách rules. Seat values come from BlackjackTable.getHandValue, which already holds a
 * SCORE_* value for special hands.
 */
public class RuleSet {
    private BlackjackTable dealer;

    public void setDealer(BlackjackTable dealer) {
        this.dealer = dealer;
    }

    /**
     * The plain total of the seat's cards. An ace counts 11 in a hand of at most two cards, 10 or
     * 1 in three cards (10 while the total stays at or under 21), and 1 in four or five.
     */
    public int handValueOf(BlackjackTable seat) {
        List<Card> cards = seat.getCards();
        int count = cards.size();
        int total = 0;
        int aces = 0;
        for (Card card : cards) {
            if (card.rank == CardRank.ACE) {
                aces++;
            } else {
                total += Math.min(card.rank.ordinal(), 10);
            }
        }

        if (count <= 2) {
            return total + aces * 11;
        }
        total += aces;
        if (count == 3) {
            // Each ace is raised from 1 to 10 while that keeps the total at or under 21.
            for (int i = 0; i < aces; i++) {
                if (total + 9 <= 21) {
                    total += 9;
                }
            }
        }
        return total;
    }

    public int countRank(List<Card> cards, CardRank rank) {
        int count = 0;
        for (Card card : cards) {
            if (card.rank == rank) {
                count++;
            }
        }
        return count;
    }

    /**
     * Compares the seat with the dealer and returns DRAW, WIN or LOSE for the seat.
     */
    public int compare(BlackjackTable seat) {
        int seatValue = seat.getHandValue();
        int dealerValue = dealer.getHandValue();
        boolean seatSpecial = isSpecial(seatValue);
        boolean dealerSpecial = isSpecial(dealerValue);

        if (seatSpecial && dealerSpecial) {
            return byTotal(seatValue, dealerValue);
        }
        if (seatSpecial) {
            return GameConstants.WIN;
        }
        if (dealerSpecial) {
            return GameConstants.LOSE;
        }
        if (seatValue > 21) {
            return dealerValue > 21 ? GameConstants.DRAW : GameConstants.LOSE;
        }
        if (seatValue < 16) {
            return GameConstants.LOSE;
        }
        if (dealerValue > 21) {
            return GameConstants.WIN;
        }
        return byTotal(seatValue, dealerValue);
    }

    /**
     * Used when the dealer opened with Xì bàn or Xì dách: only a higher special wins and an equal
     * one draws.
     */
    public int compareSpecial(BlackjackTable seat) {
        int seatValue = seat.getHandValue();
        int dealerValue = dealer.getHandValue();
        if (!isSpecial(seatValue)) {
            return GameConstants.LOSE;
        }
        return byTotal(seatValue, dealerValue);
    }

    public boolean isInstantWin(BlackjackTable seat) {
        int value = seat.getHandValue();
        return value == GameConstants.SCORE_DOUBLE_ACE || value == GameConstants.SCORE_BLACKJACK;
    }

    private static boolean isSpecial(int value) {
        return value >= GameConstants.SCORE_FIVE_CARD;
    }

    private static int byTotal(int seatValue, int dealerValue) {
        if (seatValue > dealerValue) {
            return GameConstants.WIN;
        }
        return seatValue == dealerValue ? GameConstants.DRAW : GameConstants.LOSE;
    }
}
