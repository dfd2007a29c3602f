// Stand-in for a draw block that DrawingNode calls (obfuscated g5; kept, not run).
package unnamed;

public interface g5 {
    void c(j54 scope);
}
