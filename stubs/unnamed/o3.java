// Stand-in for a Hilt component interface under the obfuscated name o3 (type only).
package unnamed;

public interface o3 {
}
