package app.common;

import java.util.ArrayList;
import java.util.List;

import math.Point;
import math.RandomUtil;

public final class GameUtils {

    // Number of default seat names handed out since the last reset.
    private static int seatNameCount = 0;

    /**
     * Returns the name, or for null the next default seat name, starting at "Người chơi 1".
     */
    public static String formatStatus(String name) {
        if (name != null) {
            return name;
        }
        seatNameCount++;
        return "Người chơi " + seatNameCount;
    }

    public static void reset() {
        seatNameCount = 0;
    }

    // A small random shift so stacked chips do not sit exactly on top of each other.
    public static Point randomChipOffset() {
        return new Point(RandomUtil.randomInt(-5, 5), RandomUtil.randomInt(-5, 5));
    }

    /**
     * Returns a random denomination not above chips, or 0 when none is.
     */
    public static int pickAmount(List<Integer> denominations, int chips) {
        List<Integer> affordable = new ArrayList<>();
        for (int value : denominations) {
            if (value <= chips) {
                affordable.add(value);
            }
        }
        if (affordable.isEmpty()) {
            return 0;
        }
        return affordable.get(RandomUtil.randomInt(0, affordable.size() - 1));
    }

    /**
     * Splits the amount greedily into chip values, largest first. A remainder below the smallest
     * value is dropped.
     */
    public static List<Integer> breakIntoChips(int amount, List<Integer> splitValues) {
        List<Integer> chips = new ArrayList<>();
        int rest = amount;
        for (int value : splitValues) {
            while (rest >= value) {
                chips.add(value);
                rest -= value;
            }
        }
        return chips;
    }

    public static int randomChip(List<Integer> denominations) {
        return denominations.get(RandomUtil.randomInt(0, denominations.size() - 1));
    }
}
