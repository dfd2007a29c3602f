// Stand-in for the animator of SizeAnimationState (renamed SizeAnimator): a snaps it to a value.
package unnamed;

public class SizeAnimator {
    public float value;

    public static void a(SizeAnimator animator, float value) {
        animator.value = value;
    }
}
