// Stand-in for media3's DefaultExtractorInput under the renamed name PeekableInput (the peek calls
// and the peek buffer position that the copied extractors reset).
package unnamed;

public abstract class PeekableInput implements StreamInput {
    public int peekBufferPosition;

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
