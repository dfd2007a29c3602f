// Stand-in for the media3 constant under the renamed name qi3.k that MediaSourceList reads before
// resolving a period id (unidentified; read, not used).
package unnamed;

public final class qi3 {
    public static final int k = 0;

    private qi3() {
    }
}
