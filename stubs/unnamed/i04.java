// Stand-in for a selection anchor under the obfuscated name i04 (a type only here).
package unnamed;

public class i04 {
}
