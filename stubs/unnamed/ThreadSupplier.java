// Stand-in for Guava's Supplier<HandlerThread> under the renamed name ThreadSupplier (what
// AsynchronousMediaCodecAdapter.Factory takes).
package unnamed;

public interface ThreadSupplier extends com.google.common.base.Supplier<Object> {
}
