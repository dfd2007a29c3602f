// Stand-in for a Hilt component interface under the obfuscated name xi1 (type only).
package unnamed;

public interface xi1 {
}
