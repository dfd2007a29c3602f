// Stand-in for a Hilt component interface under the obfuscated name uc3 (type only).
package unnamed;

public interface uc3 {
}
