// Stand-in for kotlinx.serialization.KSerializer as an entry of a descriptor's child-serializer
// array under the renamed name TrackGroupSource (getTrackGroup = descriptor).
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TrackGroupSource {
    public final KSerializer serializer;

    public TrackGroupSource(KSerializer serializer) {
        this.serializer = serializer;
    }

    public TrackGroupBase getTrackGroup() {
        return TrackGroupBase.of(serializer.getDescriptor());
    }
}
