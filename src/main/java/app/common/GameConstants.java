package app.common;

import java.util.List;

public final class GameConstants {

    // Results of RuleSet.compare and compareSpecial, seen from the seat.
    public static final int DRAW = 0;
    public static final int WIN = 1;
    public static final int LOSE = -1;

    /**
     * Keys of the actors the stage keeps by id.
     */
    public static final class ActorKey {
        public static final int HOME_SCREEN = 1;
        public static final int PLAYER_COUNT = 2;
        public static final int TABLE_VIEW = 3;
        public static final int REGISTER_DIALOG = 4;
        public static final int SPEED_PANEL = 5;
        public static final int STAR_EFFECT = 6;
    }

    // True when the user is the dealer.
    public static boolean isMaster = false;
    public static int playerCount = 6;
    public static float labelOffsetX = 10;

    public static final int CARD_WIDTH = 80;
    public static final int CARD_HEIGHT = 110;

    // Special scores, far above any real total, in rising order.
    public static final int SCORE_FIVE_CARD = 1000;
    public static final int SCORE_BLACKJACK = 1001;
    public static final int SCORE_DOUBLE_ACE = 1002;

    public static final String BUST_LABEL = "Quắc";
    public static final String DOUBLE_ACE_LABEL = "Xì bàn";
    public static final String BLACKJACK_LABEL = "Xì dách";
    public static final String FIVE_CARD_LABEL = "Ngũ linh";

    // The art names chip_1 to chip_6 follow this order.
    public static final List<Integer> CHIP_DENOMINATIONS = List.of(10, 20, 50, 100, 200, 500);
    // The same values, largest first, for breaking an amount into chips.
    public static final List<Integer> CHIP_SPLIT_VALUES = List.of(500, 200, 100, 50, 20, 10);

    public static int defaultBet() {
        return 100;
    }
}
