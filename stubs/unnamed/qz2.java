// Stand-in for androidx.navigationevent's NavigationEventState (obfuscated qz2), InProgress's base.
package unnamed;

public abstract class qz2 {
}
