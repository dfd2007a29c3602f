// Stand-in for okio's Timeout (okio.Timeout) under the renamed name IoTimeout: the real class.
package unnamed;

public class IoTimeout extends okio.Timeout {
}
