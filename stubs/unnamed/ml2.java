// Stand-in for the lookahead pass delegate of a layout node (obfuscated ml2): usage by parent (s),
// alignment lines (B), the layout delegate (o), and the calls LookaheadMeasureNode makes (p: the
// outer coordinator; r: layoutChildren; B0: replace). Kept, not run.
package unnamed;

public abstract class ml2 {
    public k72 s;
    public n72 B;
    public boolean t;
    public q72 o;

    public abstract j13 p();

    public abstract void r();

    public abstract void B0();
}
