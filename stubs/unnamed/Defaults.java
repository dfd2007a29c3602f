// Stand-in for the default SizeTransform's setting (renamed Defaults.DEFAULT).
package unnamed;

public enum Defaults {
    DEFAULT
}
