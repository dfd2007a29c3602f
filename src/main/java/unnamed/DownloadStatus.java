package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * State of a download record; QUEUED when a record has none.
 * Serialized by constant name; any other name fails to decode.
 */
public enum DownloadStatus {
    QUEUED, ACTIVE, DONE, FAILED;

    public static final Companion Companion = new Companion();
    private static final KSerializer SERIALIZER = EnumsKt.createSimpleEnumSerializer("app.videolist.downloads.DownloadStatus", values());

    public static final class Companion {
        public final KSerializer serializer() {
            return SERIALIZER;
        }
    }
}
