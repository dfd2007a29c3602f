// Stand-in for media3's ExtractorInput under the renamed name StreamInput.
package unnamed;

public interface StreamInput {
    int read(byte[] buffer, int offset, int length);
}
