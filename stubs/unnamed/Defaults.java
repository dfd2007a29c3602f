// Stand-in for the default that MotionConfig's AnimationSpec is built from (renamed Defaults.DEFAULT).
package unnamed;

public enum Defaults {
    DEFAULT
}
