// Stand-in for AsynchronousMediaCodecAdapter.createThreadLabel under the renamed name ThreadNames:
// the prefix and the track type's name, as the library names its codec threads.
package unnamed;

public final class ThreadNames {
    private ThreadNames() {
    }

    public static String threadName(int trackType, String prefix) {
        StringBuilder label = new StringBuilder(prefix);
        if (trackType == 1) {
            label.append("Audio");
        } else if (trackType == 2) {
            label.append("Video");
        } else {
            label.append("Unknown(").append(trackType).append(")");
        }
        return label.toString();
    }
}
