/*
 * Callback receiving the BlackjackTable of a seat that was checked.
 */
package app.listener;

import game.blackjack.BlackjackTable;

public interface PlayerCheckListener {
    void onPlayerChecked(BlackjackTable player);
}
