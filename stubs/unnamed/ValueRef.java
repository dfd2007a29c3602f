// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name ValueRef.
package unnamed;

public final class ValueRef {
    public Object element;
    public Object value;
}
