// Stand-in for the framework open helper's DBRefHolder under the renamed name DatabaseHolder: the
// wrapper last made for the open database.
package unnamed;

public final class DatabaseHolder {
    public Object wrapper;
}
