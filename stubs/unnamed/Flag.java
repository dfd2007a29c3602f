// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a captured, writable boolean) under the renamed
// name Flag, whose field is named value. The library class is final, so this is its own class.
package unnamed;

public final class Flag {
    public boolean value;
}
