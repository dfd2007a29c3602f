// Stand-in for media3's Player.Commands under the renamed name PlayerCommands.
package unnamed;

public final class PlayerCommands {
}
