// Stand-in for coil3's Uri under the renamed name Uri2: its scheme and its text.
package unnamed;

public final class Uri2 {
    public final String scheme;
    public final String value;

    public Uri2(coil3.Uri uri) {
        this.scheme = uri.getScheme();
        this.value = uri.toString();
    }
}
