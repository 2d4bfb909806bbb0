package model;

import java.io.Serializable;
import java.util.function.Supplier;

import app.common.GameConstants;

/**
 * The saved game data: the player, the settings and the daily bonus.
 */
public class Screen implements Serializable {
    public final Player player = new Player();
    public final Settings settings = new Settings();
    public final Daily loader = new Daily();

    /**
     * Makes the data of a first start.
     */
    public static Supplier<Screen> newRegistry() {
        return Screen::new;
    }

    public static class Player implements Serializable {
        public static final int STARTING_BALANCE = 10000;
        public int balance = STARTING_BALANCE;

        /**
         * A player who cannot cover the bet gets the starting balance back.
         */
        public void refresh(int bet) {
            if (balance < bet) {
                balance = STARTING_BALANCE;
            }
        }

        public boolean canAfford() {
            return balance >= GameConstants.defaultBet();
        }
    }

    public static class Settings implements Serializable {
        public long lastOpened;
        public boolean effectDisabled;

        public boolean isEffectDisabled() {
            return effectDisabled;
        }
    }

    public static class Daily implements Serializable {
        public static final int BONUS = 1000;
        public boolean taken;

        /**
         * Makes the day's bonus available again.
         */
        public void reset() {
            taken = false;
        }
    }
}
