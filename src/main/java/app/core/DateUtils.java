package app.core;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public final class DateUtils {

    /**
     * Whole calendar days from the second date to the first (epoch millis) in the default time
     * zone, so yesterday 23:59 to today 00:01 is 1.
     */
    public static long daysBetween(long first, long second) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate firstDate = Instant.ofEpochMilli(first).atZone(zone).toLocalDate();
        LocalDate secondDate = Instant.ofEpochMilli(second).atZone(zone).toLocalDate();
        return ChronoUnit.DAYS.between(secondDate, firstDate);
    }
}
