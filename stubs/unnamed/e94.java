// Stand-in for a Compose value under the obfuscated name e94 (h: MeasureUtils's default; a type only here).
package unnamed;

public final class e94 {
    public static final e94 h = new e94();
}
