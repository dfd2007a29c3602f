// Stand-in for kotlin.coroutines.Continuation<T> under the renamed name Continuation2.
package unnamed;

public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {
}
