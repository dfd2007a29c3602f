// Stand-in for media3's DecoderInputBuffer under the renamed name DecoderBuffer (SampleStream's
// read target).
package unnamed;

public class DecoderBuffer {
}
