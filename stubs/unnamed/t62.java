// Stand-in for Compose's LayoutDirection under the obfuscated name t62.
package unnamed;

public enum t62 {
    Ltr,
    Rtl
}
