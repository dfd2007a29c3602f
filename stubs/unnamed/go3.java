// Stand-in for javax.inject.Provider under the obfuscated name go3.
package unnamed;

public interface go3 {
    Object get();
}
