// Stand-in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf under the renamed
// AndroidUtils.stateOf.
package unnamed;

public final class AndroidUtils {
    public static MutableState stateOf(Object value) {
        return new SnapshotMutableState<>(value);
    }
}
