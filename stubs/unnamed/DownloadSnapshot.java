// Stand-in for kotlin.Pair under the renamed DownloadSnapshot.
package unnamed;

public final class DownloadSnapshot {
    public final Object first;
    public final Object second;

    public DownloadSnapshot(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
