// Stand-in for media3's Player.Events under the renamed name ResponseCallback (onEvents' set of
// event flags).
package unnamed;

public interface ResponseCallback {
}
