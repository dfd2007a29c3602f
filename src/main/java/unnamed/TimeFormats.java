package unnamed;

import java.time.format.DateTimeFormatter;

/**
 * The player clock's time format (hours and minutes), made once when the clock first ticks.
 */
public final class TimeFormats {
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
}
