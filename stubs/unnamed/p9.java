// Stand-in for the argument of Transformer's suspend call (obfuscated p9; Transformer is probably
// DraggableState; a type only here).
package unnamed;

public interface p9 {
}
