/*
 * Tracks whose turn it is as a seat index that wraps around the seat list, and counts every
 * advance.
 */
package app.game;

import java.util.List;

import game.blackjack.BlackjackTable;

public class TurnOrder {
    int index = 0;
    int count = 0;

    /**
     * Advances one seat and wraps from the last seat to 0; with four seats, index 3 becomes 0.
     */
    public BlackjackTable nextSeat(List<BlackjackTable> players) {
        if (this.index >= players.size() - 1) {
            this.index = -1;
        }
        this.index++;
        count++;
        return players.get(this.index);

    }

    public int getCount() {
        return count;
    }

    /**
     * Skips standing seats, but returns the dealer seat even if it stands.
     */
    public BlackjackTable nextActivePlayer(List<BlackjackTable> players) {
        BlackjackTable p = nextSeat(players);
        if (p.isMasterVisible()) {
            return p;
        }
        if (p.isStanding()) {
            System.out.println("get player: " + p.getSeatIndex());
            return nextActivePlayer(players);
        }
        return p;
    }

    public void reset() {
        this.index = 0;
        this.count = 0;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
