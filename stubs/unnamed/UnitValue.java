// Stand-in for kotlin.Unit under the renamed name UnitValue: the same Unit object.
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
