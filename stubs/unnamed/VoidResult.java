// Stand-in for kotlin.Unit under the renamed name VoidResult: the same Unit object.
package unnamed;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
