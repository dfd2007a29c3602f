// Stand-in for kotlin.coroutines.Continuation under the obfuscated name rm0 (a type only here).
package unnamed;

public interface rm0 {
}
