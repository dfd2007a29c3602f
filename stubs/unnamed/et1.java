// Stand-in for a Compose UI companion of keys under the obfuscated name et1: P is DrawingNode's traverse key.
package unnamed;

public final class et1 {
    public static final Object P = new Object();
}
