/*
 * Formats counts with US grouping commas, whatever the device locale.
 */
package app.core;

import java.util.Locale;

public final class NumberFormatter {

    // 1234567 becomes "1,234,567".
    public static String formatCount(int n) {
        return String.format(Locale.US, "%,d", n);
    }
}
