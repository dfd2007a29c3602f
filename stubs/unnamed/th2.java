// Stand-in for media3's LoadEventInfo under the renamed name th2.
package unnamed;

public final class th2 {
}
