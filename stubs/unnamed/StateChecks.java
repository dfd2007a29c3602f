// Stand-in for kotlin's check failure under the renamed name StateChecks.reportIllegalState.
package unnamed;

public final class StateChecks {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
