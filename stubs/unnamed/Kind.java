// Stand-in for Compose's selection handle kind (renamed Kind).
package unnamed;

public enum Kind {
    Cursor
}
