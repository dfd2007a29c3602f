/*
 * Detects and reads a raw AC-4 audio stream. sniff peeks past any leading ID3 tags and accepts the
 * input once four sync frames follow back to back within 8192 bytes. init registers one track and
 * an unseekable seek map. read feeds 16384-byte chunks into Ac4StreamReader and zeroes its
 * timestamp before the first chunk. seek clears that flag and resets the reader, so the next read
 * restarts timing at zero.
 */
package unnamed;

import androidx.media3.common.C;
import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class Ac4Extractor implements StreamExtractor {
    public final Ac4StreamReader ac4Reader = new Ac4StreamReader((byte) 1, 0, null, "audio/ac4");
    public final ParsableBytes dataBuffer = new ParsableBytes(16384);
    public boolean startedPacket;
    @Override
    public final void release() {
    }
    @Override
    public final boolean sniff(StreamInput streamInput) {
        ParsableBytes parsableBytes = new ParsableBytes(10);
        int i = 0;
        PeekableInput peekableInput = (PeekableInput) streamInput;
        // Skip leading ID3 tags (4801587 is "ID3")
        while (true) {
            peekableInput.peekFully(parsableBytes.data, 0, 10, false);
            parsableBytes.setPosition(0);
            if (parsableBytes.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes after "ID3". The synchsafe size excludes the
            // 10-byte header, which is why i grows by size + 10.
            parsableBytes.skipBytes(3);
            int synchsafeInt = parsableBytes.readSynchsafeInt();
            i += synchsafeInt + 10;
            peekableInput.advancePeekPosition(synchsafeInt, false);
        }
        // Rewinds the peek window, then jumps once past all tags; i and i3 both mark where the
        // audio starts.
        peekableInput.peekBufferPosition = 0;
        peekableInput.advancePeekPosition(i, false);
        int iRead = 0;
        int i3 = i;
        // Look for four consecutive AC-4 sync frames within the first 8192 bytes
        while (true) {
            peekableInput.peekFully(parsableBytes.data, 0, 7, false);
            parsableBytes.setPosition(0);
            int unsignedShort = parsableBytes.readUnsignedShort();
            if (unsignedShort != 44096 && unsignedShort != 44097) {
                // No sync word at this offset, so the code rewinds, tries one byte further and
                // restarts the consecutive count. It gives up once 8192 offsets after the tags
                // have failed.
                peekableInput.peekBufferPosition = 0;
                i3++;
                if (i3 - i >= 8192) {
                    return false;
                }
                peekableInput.advancePeekPosition(i3, false);
                iRead = 0;
            } else {
                iRead++;
                if (iRead >= 4) {
                    return true;
                }
                byte[] bArr = parsableBytes.data;
                int i4 = -1;
                if (bArr.length >= 7) {
                    // The frame size comes from bytes 2-3. The value 0xFFFF escapes to a 24-bit
                    // size in bytes 4-6 with a 7-byte header; otherwise the header is 4 bytes.
                    int i5 = ((bArr[2] & 0xff) << 8) | (bArr[3] & 0xff);
                    if (i5 == 65535) {
                        i5 = ((bArr[4] & 0xff) << 16) | ((bArr[5] & 0xff) << 8) | (bArr[6] & 0xff);
                        i4 = 7;
                    } else {
                        i4 = 4;
                    }
                    // The 44097 sync word carries two more bytes after the frame.
                    if (unsignedShort == 44097) {
                        i4 += 2;
                    }
                    // Total frame length: for example, bytes AC 40 01 00 give 256 + 4 = 260.
                    i4 = i5 + i4;
                }
                if (i4 == -1) {
                    return false;
                }
                // The 7 header bytes were already peeked, so advancing by 260 - 7 = 253 lands on
                // the next frame's sync word.
                peekableInput.advancePeekPosition(i4 - 7, false);
            }
        }
    }
    @Override
    public final void seek(long j, long j2) {
        this.startedPacket = false;
        this.ac4Reader.reset();
    }
    @Override
    public final int read(StreamInput streamInput, SeekPosition seekPosition) throws FileNotFoundException, InterruptedIOException, UnsupportedEncodingException, ExtractorStateException, DataReadException, ContainerParseException {
        ParsableBytes parsableBytes = this.dataBuffer;
        int i = streamInput.read(parsableBytes.data, 0, 16384);
        if (i == -1) {
            return -1;
        }
        parsableBytes.setPosition(0);
        parsableBytes.setLimit(i);
        boolean z = this.startedPacket;
        Ac4StreamReader ac4Reader = this.ac4Reader;
        if (!z) {
            ac4Reader.timeUs = 0L;
            this.startedPacket = true;
        }
        ac4Reader.consume(parsableBytes);
        return 0;
    }
    @Override
    public final void init(LayoutScope layoutScope) {
        TrackIds trackIds = new TrackIds(0, 1);
        this.ac4Reader.createTracks(layoutScope, trackIds);
        layoutScope.reset();
        layoutScope.bindTo(new UnseekableSeekMap(C.TIME_UNSET));
    }
}
