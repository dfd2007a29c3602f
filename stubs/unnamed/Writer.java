// Stand-in for androidx.compose.runtime.Applier (renamed Writer), as change-list operations take it.
package unnamed;

public interface Writer {
}
