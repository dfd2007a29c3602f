// Stand-in for io.ktor.utils.io.ByteReadChannel under the renamed name ToggleSource: it is that
// interface; isEnabled is isClosedForRead.
package unnamed;

public interface ToggleSource extends io.ktor.utils.io.ByteReadChannel {
    default boolean isEnabled() {
        return isClosedForRead();
    }
}
