// Stand-in for androidx.compose.runtime.saveable.SaverScope under the obfuscated name ey3; the
// saveable registry is the scope its savers run in.
package unnamed;

public interface ey3 {
}
