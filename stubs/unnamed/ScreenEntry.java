// Stand-in for androidx.navigation3.runtime.NavEntry (renamed ScreenEntry): its key and its content
// (a composable taking the key).
package unnamed;

public class ScreenEntry {
    public final Object key;
    public final kotlin.jvm.functions.Function3 content;

    public ScreenEntry(Object key, kotlin.jvm.functions.Function3 content) {
        this.key = key;
        this.content = content;
    }
}
