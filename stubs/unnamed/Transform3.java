// Stand-in for Compose's DrawTransform (renamed Transform3).
package unnamed;

public interface Transform3 {
    void scale(float scaleX, float scaleY, long pivot);
}
