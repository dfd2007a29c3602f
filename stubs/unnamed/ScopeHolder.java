// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name ScopeHolder (its value).
package unnamed;

public class ScopeHolder {
    public Object value;
    /** The scope a work session fills in (ReportCoroutine's session kind). */
    public kotlinx.coroutines.CoroutineScope scope;
}
