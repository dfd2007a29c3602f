// Stand-in for coil-compose's AsyncImagePainter.State under the obfuscated name fi: a loading
// state and its painter (a).
package unnamed;

public interface fi {
    l83 a();
}
