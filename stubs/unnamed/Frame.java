// Stand-in for androidx.compose.runtime.changelist.OperationArgContainer (renamed Frame): an
// operation's arguments by slot.
package unnamed;

public interface Frame {
    Object get(int slot);
}
