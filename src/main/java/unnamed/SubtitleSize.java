package unnamed;

import java.util.Arrays;
import java.util.List;

/** The subtitles' size in the player's settings panel. */
public enum SubtitleSize {
    SMALL("Мелкие"),
    MEDIUM("Средние"),
    LARGE("Крупные");

    public static final List<SubtitleSize> entries = Arrays.asList(values());

    public final String label;

    SubtitleSize(String label) {
        this.label = label;
    }
}
