// Stand-in for Compose's selection handle anchor (renamed Position).
package unnamed;

public enum Position {
    Middle
}
