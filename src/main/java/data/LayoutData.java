package data;

import java.util.List;
import java.util.Map;

/**
 * Seat positions as "x:y" strings, keyed by seat count. CardLayout uses the y of seat 0 and of the
 * top-centre seat, and the x of the side seats.
 */
public class LayoutData {
    public static final Map<Integer, LayoutData> layouts = Map.of(
            2, new LayoutData("0:-40", "0:40"),
            3, new LayoutData("0:-40", "60:0", "0:40"),
            4, new LayoutData("0:-40", "60:0", "0:40", "1060:0"),
            5, new LayoutData("0:-40", "60:0", "60:0", "1060:0", "1060:0"),
            6, new LayoutData("0:-40", "60:0", "60:0", "0:40", "1060:0", "1060:0"));

    public final List<String> positions;

    private LayoutData(String... positions) {
        this.positions = List.of(positions);
    }
}
