// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name ScopeHolder (its value).
package unnamed;

public class ScopeHolder {
    public Object value;
}
