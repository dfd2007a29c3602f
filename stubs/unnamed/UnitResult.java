// Stand-in for kotlin.Unit under the renamed name UnitResult: the same Unit object.
package unnamed;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
