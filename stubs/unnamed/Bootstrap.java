// Stand-in for okio's ByteString.Companion under the renamed name Bootstrap. Its one instance is
// only referenced by the first-commit copies, which build byte strings through Base64Factory.
package unnamed;

public final class Bootstrap {
    public static final Bootstrap INSTANCE = new Bootstrap();
}
