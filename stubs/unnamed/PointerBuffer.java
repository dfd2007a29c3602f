// Stand-in for PointerTracker's velocity buffer (renamed PointerBuffer; kept, not read).
package unnamed;

public final class PointerBuffer {
}
