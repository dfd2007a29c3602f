// Stand-in for coil-network's SingleParameterLazy under the renamed name SynchronizedLazy: a value
// made once from the first call's argument. HttpImageFetcherFactory reads and sets its two fields
// under its lock itself.
package unnamed;

public final class SynchronizedLazy {
    public Object initializer;
    public Object value;

    public SynchronizedLazy(byte kind, boolean unused) {
    }
}
