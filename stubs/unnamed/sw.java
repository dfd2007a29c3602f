// Stand-in for kotlin's precondition failures under the renamed name sw: i is require()'s
// failure, an IllegalArgumentException with the message.
package unnamed;

public final class sw {
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }
}
