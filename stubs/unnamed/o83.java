// Stand-in for kotlin.Pair under the obfuscated name o83 (public: VideoLoader kind 0 returns one).
package unnamed;

public final class o83 {
    final Object a;
    final Object b;

    o83(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
