// Stand-in for media3's Player under the obfuscated name if3 (the player m71 is one).
package unnamed;

public interface if3 {
}
