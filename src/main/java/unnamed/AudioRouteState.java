/*
 * Mutable routing record for a media Format, holding routing mode, output device, active flag,
 * priority, id and forced flag; the copy constructor copies each field, sharing the same Format
 * and device references.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import androidx.media3.common.Format;

public final class AudioRouteState {
    public final Format source;

    public RoutingMode routingMode;
    public AudioDeviceInfo device;

    public boolean active;

    public int priority;
    public int id;
    public boolean forced;

    /**
     * Starts with DEFAULT routing, priority 0 and id -1, while device stays null and both flags
     * stay false.
     */
    public AudioRouteState(final Format source) {
        this.source = source;
        this.routingMode = RoutingMode.DEFAULT;
        this.priority = 0;
        this.id = -1;
    }

    public AudioRouteState(final AudioRouteState source) {
        this.source = source.source;
        this.routingMode = source.routingMode;
        this.device = source.device;
        this.active = source.active;
        this.priority = source.priority;
        this.id = source.id;
        this.forced = source.forced;
    }
}
