// Stand-in for kotlin.coroutines.Continuation under its renamed, untyped name.
package unnamed;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
