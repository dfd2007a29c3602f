package unnamed;

public abstract class Base64Alphabet {
    public static final byte[] standardAlphabet;

    static {
        Bootstrap bootstrap = Bootstrap.INSTANCE;
        // An index in this alphabet is a 6-bit value, so 'A' is 0 and '/' is 63.
        standardAlphabet = Base64Factory.fromAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // The URL-safe alphabet is built but its bytes are not kept
        Base64Factory.fromAlphabet("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
