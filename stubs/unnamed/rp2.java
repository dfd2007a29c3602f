// Stand-in for media3's MediaLoadData under the renamed name rp2.
package unnamed;

public final class rp2 {
}
