// Stand-in for the node chain's head node (Modifier.Node, obfuscated jq4).
package unnamed;

public class jq4 extends zs2 {
}
