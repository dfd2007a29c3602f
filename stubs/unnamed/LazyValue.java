// Stand-in for kotlin.Lazy under the renamed LazyValue (the value is made on first getValue).
package unnamed;

public interface LazyValue {
    Object getValue();
}
