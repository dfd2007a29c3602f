// Stand-in for the routing mode that media3's audio-output state starts with, under the renamed
// name RoutingMode.
package unnamed;

public enum RoutingMode {
    DEFAULT
}
