// Stand-in for androidx.compose.runtime's updateChangedFlags under the obfuscated name vm3.
package unnamed;

public final class vm3 {
    /** Icons.Rounded.Settings. */
    public static VectorIcon h() {
        return VectorIcon.named("Settings");
    }

    public static int updateFlags(int flags) {
        return FlagsUtil.updateChangedFlags(flags);
    }

    public static int u(int flags) {
        return FlagsUtil.updateChangedFlags(flags);
    }
}
