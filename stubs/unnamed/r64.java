// Stand-in for a Hilt component interface under the obfuscated name r64 (type only).
package unnamed;

public interface r64 {
}
