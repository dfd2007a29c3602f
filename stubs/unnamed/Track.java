// Stand-in for androidx.compose.runtime.Anchor (renamed Track): a position in a slot table.
package unnamed;

public interface Track {
}
