// Stand-in for kotlin.coroutines.CoroutineContext under the obfuscated name z80 (a type only here).
package unnamed;

public interface z80 {
}
