// Stand-in for kotlin.Unit under the obfuscated name s85 (field a): the same Unit object.
package unnamed;

public final class s85 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private s85() {
    }
}
