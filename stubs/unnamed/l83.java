// Stand-in for Compose's Painter under the obfuscated name l83: the painter of a loaded coil image
// (the plain renderer draws nothing); its intrinsic size is the image's.
package unnamed;

public final class l83 extends ViewTagHolder {
    public final coil3.Image image;

    public l83(coil3.Image image) {
        this.image = image;
    }
}
