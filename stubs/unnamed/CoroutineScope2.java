// Stand-in for androidx.compose.runtime.Composer under the renamed CoroutineScope2 (most files
// type the composer so); the host makes the composer as this class, so both names reach it.
package unnamed;

public class CoroutineScope2 extends Composer {
    @Override
    public ScopeState endRestartGroup() {
        return (ScopeState) super.endRestartGroup();
    }
}
