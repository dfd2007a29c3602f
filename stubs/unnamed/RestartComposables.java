// Stand-ins for two composables whose restart lambda (DispatchingContinuation) is in the first
// commit while their bodies and first call sites are not (obfuscated az2.a and tz2.a): nothing in
// the tree composes them, so they throw.
package unnamed;

final class az2 {
    static void a(at2 owner, long start, long end, ek5 insets, z80 collector, qi1 composer, int changed) {
        throw new UnsupportedOperationException("az2.a: the composable's body is not in the tree");
    }
}

final class tz2 {
    static void a(at2 owner, long start, long end, ek5 insets, z80 collector, qi1 composer, int changed) {
        throw new UnsupportedOperationException("tz2.a: the composable's body is not in the tree");
    }
}
