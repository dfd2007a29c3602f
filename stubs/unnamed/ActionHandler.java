// Stand-in for kotlin.jvm.functions.Function1 under the renamed name ActionHandler (untyped).
package unnamed;

public interface ActionHandler extends kotlin.jvm.functions.Function1<Object, Object> {
    /** invoke, as SourcesViewModel calls it. */
    default void deliver(Object value) {
        invoke(value);
    }
}
