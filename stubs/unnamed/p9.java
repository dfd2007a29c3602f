// Stand-in for kotlinx.coroutines.flow.Flow under the obfuscated name p9 (a type only here).
package unnamed;

public interface p9 {
}
