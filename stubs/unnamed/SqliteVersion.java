// Stand-in for the SDK level constant the framework open helper reads (renamed
// SqliteVersion.VERSION = Build.VERSION.SDK_INT).
package unnamed;

public final class SqliteVersion {
    public static final int VERSION = android.os.Build.VERSION.SDK_INT;

    private SqliteVersion() {
    }
}
