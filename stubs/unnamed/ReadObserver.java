// Stand-in for Compose's snapshot read observer ((Any) -> Unit) under the renamed name
// ReadObserver.
package unnamed;

public interface ReadObserver extends kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
}
