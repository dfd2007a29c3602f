// Stand-in for a coordinator's lookahead delegate (obfuscated gl2): x is isPlacingForAlignment.
package unnamed;

public class gl2 {
    public boolean x;
}
