// Stand-in for androidx.compose.ui.geometry.Size, boxed (renamed SizeHolder): width's float bits high, height's low.
package unnamed;

public final class SizeHolder {
    public long packedValue;
}
