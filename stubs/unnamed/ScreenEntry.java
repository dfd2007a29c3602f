// Stand-in for androidx.navigation3.runtime.NavEntry (renamed ScreenEntry): its key and its content
// (a composable taking the key).
package unnamed;

public class ScreenEntry {
    public Object key;
    public kotlin.jvm.functions.Function3 content;
}
