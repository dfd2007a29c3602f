/*
 * Contract for a prepared SQL statement: bind parameters by index, advance rows with step and read
 * columns of the current row. It can then be reset or have its bindings cleared for reuse, and be
 * closed when done.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    /**
     * True when column 0 of the current row holds a nonzero integer.
     */
    default boolean isFirstColumnTrue() {
        return getLong(0) != 0;
    }

    boolean step();

    void clearBindings();

    double getDouble(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    void reset();
}
