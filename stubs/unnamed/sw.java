// Stand-in for kotlin's check() failure under the obfuscated name sw.
package unnamed;

public final class sw {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
