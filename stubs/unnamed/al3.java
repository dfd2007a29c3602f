// Stand-in for a Kotlin string template's builder (obfuscated al3.o): the four parts appended.
package unnamed;

public final class al3 {
    /** Updater's compound-key-hash step (set with setter). */
    static void s(int keyHash, qi1 composer, ea0 setter, qi1 same) {
        NodeUpdater.set(setter, (Composer) composer, keyHash);
    }

    /** PathBuilder().moveTo(x, y): a path starting at the point. */
    public static sl1 c(float x, float y) {
        sl1 path = new sl1();
        path.moveTo(x, y);
        return path;
    }

    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
