// Stand-in for the Hilt application-context module under the obfuscated name d9 (type only).
package unnamed;

public class d9 {
}
