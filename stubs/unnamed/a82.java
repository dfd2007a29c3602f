// Stand-in for a layout node's subcomposition delegate (obfuscated a82): i is its reuse call.
package unnamed;

public interface a82 {
    void i(boolean deactivated);
}
