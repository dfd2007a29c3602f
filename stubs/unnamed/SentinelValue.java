// Stand-in for androidx.compose.runtime.Composer.Empty (renamed SentinelValue): what
// rememberedValue returns where nothing is remembered yet.
package unnamed;

public final class SentinelValue implements EmptyMarker, f94, EmptySlot {
    public static final SentinelValue INSTANCE = new SentinelValue();

    private SentinelValue() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
