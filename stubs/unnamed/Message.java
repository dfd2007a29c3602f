// Stand-in for media3's ParsableByteArray under the renamed name Message (what an elementary
// stream reader consumes).
package unnamed;

public interface Message {
}
