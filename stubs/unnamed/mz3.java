// Stand-in for androidx.compose.runtime.saveable.Saver under the obfuscated name mz3: o saves a
// value (in a SaverScope) to something a Bundle can hold, d restores it.
package unnamed;

public interface mz3 {
    Object o(ey3 scope, Object value);

    Object d(Object saved);
}
