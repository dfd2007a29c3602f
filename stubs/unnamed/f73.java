// Stand-in for a Compose selection participant under the obfuscated name f73: B tells whether it is selected.
package unnamed;

public interface f73 {
    boolean B();
}
