// Stand-in for androidx.compose.runtime.SlotWriter (renamed Batch): begin/finish an insert, move
// a table's groups in, end (close) the writer.
package unnamed;

public interface Batch {
    void begin();

    void insert(Node table, int index);

    void finish();

    void end(boolean normalClose);
}
