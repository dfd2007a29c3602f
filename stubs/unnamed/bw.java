// Stand-in for a coroutine scope wrapper under the obfuscated name bw (a value only here).
package unnamed;

public final class bw {
    public final Object context;

    public bw(Object context) {
        this.context = context;
    }
}
