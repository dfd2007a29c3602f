package unnamed;

import java.util.Arrays;
import java.util.List;

/** How the video fills the player: the whole frame, cropped to fill, or stretched (media3's RESIZE_MODE_FIT, ZOOM, FILL). */
public enum ResizeMode {
    FIT("Целиком"),
    ZOOM("Обрезать"),
    FILL("Растянуть");

    public static final List<ResizeMode> entries = Arrays.asList(values());

    public final String label;

    ResizeMode(String label) {
        this.label = label;
    }
}
