// Stand-in for media3's ExoPlayerImpl under the obfuscated name m71: k is getCurrentPosition.
package unnamed;

public abstract class m71 implements if3 {
    public abstract long k();
}
