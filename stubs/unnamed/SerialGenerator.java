// Stand-in for media3's LoadEventInfo id counter under the renamed name SerialGenerator.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SerialGenerator {
    public static final AtomicLong counter = new AtomicLong();

    private SerialGenerator() {
    }
}
