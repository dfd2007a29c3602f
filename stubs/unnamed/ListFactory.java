// Stand-in for library statics under the renamed name ListFactory: the kotlinx-coroutines NULL
// surrogate that flows store in place of a null value.
package unnamed;

public class ListFactory {
    public static final Object NULL_VALUE = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
}
