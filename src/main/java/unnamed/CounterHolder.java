/*
 * Process-wide singleton holding a mutable count beside a LogEntries instance named lock.
 */
package unnamed;

public final class CounterHolder {
    public static final CounterHolder INSTANCE = new CounterHolder();
    public int count;
    public final LogEntries lock = new LogEntries();
}
