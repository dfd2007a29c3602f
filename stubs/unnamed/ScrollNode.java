// Stand-in for a Compose node offering scroll capture (a type only here).
package unnamed;

public class ScrollNode {
}
