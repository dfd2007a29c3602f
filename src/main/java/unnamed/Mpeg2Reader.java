/*
 * Scans an MPEG-2 video stream for start codes, builds the track format from the first complete
 * sequence header, and reports each sample's size, time and flag to a SampleOutput. onData must
 * run first, because it sets the track id and output that onMessage and onStop dereference.
 * onProgress parks a timestamp for the next sample start, and onMessage forwards every byte to the
 * output and then walks the start codes. onStop closes the open sample, and onComplete clears scan
 * and timing state but keeps the sent format. Sample sizes are differences in the running byte
 * count.
 */
package unnamed;

import androidx.media3.common.C;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2Reader implements StreamListener {
    /**
     * Running total of bytes given to onMessage since the last onComplete; every sample size is a
     * difference of this count.
     */
    public long bytesSeen;
    public long currentTimeUs;
    /**
     * Microseconds per frame from the header, added when a sample has no packet time; stays 0
     * until a format is sent or when the rate code is out of range.
     */
    public long frameDurationUs;
    public boolean gopHeaderSeen;
    public boolean previousWasPicture;
    /**
     * Holds a byte offset on the bytesSeen scale, not a time: where the currently open sample
     * starts.
     */
    public long previousPictureStartUs;
    public boolean sequenceStarted;
    public final ParsingBuffer sequenceHeaderBuffer;

    public final UserDataBuffer userDataBuffer;
    /**
     * Prefix flags carried between onMessage calls, so that a start code split across two chunks
     * is still found.
     */
    public final boolean[] startCodeState = new boolean[4];
    public long pendingTimeUs;
    public SampleOutput output;
    public final UserDataConsumer userDataReader;
    public boolean formatSent;
    public final ParsableBytes scratch;
    public String trackId;
    public final String containerMimeType;
    /**
     * Indexed by the low nibble of header byte 7 minus one, so nibble 1 gives 24000/1001 (about
     * 23.976) and nibble 8 gives 60.
     */
    public static final double[] frameRates = {(double) 24000 / 1001, (double) 24 / 1,
            (double) 25 / 1, (double) 30000 / 1001, (double) 30 / 1,
            (double) 50 / 1, (double) 60000 / 1001, (double) 60 / 1};

    public Mpeg2Reader(UserDataConsumer userDataReader, String containerMimeType) {
        // C.TIME_UNSET marks that no time is known, for both timestamps.
        this.pendingTimeUs = C.TIME_UNSET;
        this.currentTimeUs = C.TIME_UNSET;

        this.userDataReader = userDataReader;
        this.containerMimeType = containerMimeType;
        // The user-data buffer and scratch reader exist only with a consumer, and later code
        // checks userDataBuffer for null before touching either.
        this.sequenceHeaderBuffer = new ParsingBuffer();
        this.sequenceHeaderBuffer.data = new byte[128];
        if (userDataReader != null) {
            this.userDataBuffer = new UserDataBuffer(178);
            this.scratch = new ParsableBytes();
        } else {
            this.userDataBuffer = null;
            this.scratch = null;
        }
    }

    @Override
    public final void onComplete() {
        // formatSent, frameDurationUs, previousWasPicture and gopHeaderSeen are not cleared here,
        // so the header buffer is not refilled and the format is not sent again.
        StartCodeUtils.clearPrefixFlags(this.startCodeState);
        ParsingBuffer sequenceHeaderBuffer = this.sequenceHeaderBuffer;
        sequenceHeaderBuffer.isFilling = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.sequenceStart = 0;
        UserDataBuffer userDataBuffer = this.userDataBuffer;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        this.bytesSeen = 0L;
        this.sequenceStarted = false;
        this.pendingTimeUs = C.TIME_UNSET;
        this.currentTimeUs = C.TIME_UNSET;
    }

    @Override
    public final void onProgress(int i, long timeUs) {
        this.pendingTimeUs = timeUs;
    }

    @Override
    public final void onStop() {
        this.output.getClass();

        // The last sample runs to the end of all bytes seen, with offset 0 because nothing follows
        // it; for example, bytesSeen 10,000 and a start of 7,500 give 2,500 bytes.
        if (this.currentTimeUs != C.TIME_UNSET) {
            long sampleTimeUs = this.currentTimeUs;
            int flags = this.gopHeaderSeen ? 1 : 0;
            int sampleSize = (int) (this.bytesSeen - this.previousPictureStartUs);
            this.output.sampleMetadata(sampleTimeUs, flags, sampleSize, 0, null);
        }
    }

    @Override
    public final void onData(TrackProvider outputHandler, TrackIdSource dpadState) {
        // The call order matters: trackId is read after the first generate call and the output id
        // after the second. The output stored here must exist before onMessage or onStop run.
        dpadState.reset();
        dpadState.generate();
        this.trackId = dpadState.trackId;
        dpadState.generate();
        SampleOutput trackOutput = outputHandler.measure(dpadState.id, 2);
        this.output = trackOutput;
        UserDataConsumer userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.createTracks(outputHandler, dpadState);
        }
    }

    @Override
    public final void onMessage(ParsableBytes secMeta) {
        this.output.getClass();

        // The range is captured first, so the scan covers exactly the bytes counted into bytesSeen
        // and sent to the output.
        int startPosition = secMeta.position;

        int limit = secMeta.limit;
        byte[] data = secMeta.data;

        this.bytesSeen += (long) secMeta.bytesLeft();
        this.output.sampleData(secMeta.bytesLeft(), secMeta);

        while (true) {
            // A result equal to limit means no start code remains in this chunk; otherwise it is
            // the offset of a three-byte prefix.
            int startCodePosition = StartCodeUtils.findNalUnit(data, startPosition, limit, this.startCodeState);
            ParsingBuffer sequenceHeaderBuffer = this.sequenceHeaderBuffer;
            UserDataBuffer userDataBuffer = this.userDataBuffer;
            // The remaining bytes belong to the units already open, so they are appended and the
            // method waits for the next chunk.
            if (startCodePosition == limit) {
                if (!this.formatSent) {
                    sequenceHeaderBuffer.append(data, startPosition, limit);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.append(data, startPosition, limit);
                    return;
                }
                return;
            }

            byte[] currentData = secMeta.data;
            int afterStartCode = startCodePosition + 3;
            int startCode = currentData[afterStartCode] & 255;
            // This is negative when the prefix began in an earlier chunk, and those prefix bytes
            // are then already in the buffers.
            int lengthToStartCode = startCodePosition - startPosition;

            if (!this.formatSent) {

                if (lengthToStartCode > 0) {
                    sequenceHeaderBuffer.append(data, startPosition, startCodePosition);
                }

                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;

                if (sequenceHeaderBuffer.isFilling) {
                    // Removing the already-appended prefix bytes leaves length as the size of the
                    // finished unit; for example, 140 with 2 passed becomes 138.
                    int length = sequenceHeaderBuffer.length -= bytesAlreadyPassed;

                    // An extension start code right after the sequence header is kept in the header
                    if (sequenceHeaderBuffer.sequenceStart == 0 && startCode == 181) {
                        // This records where the 181 unit begins in the buffer; the rate extension
                        // byte is read at this offset plus 9.
                        sequenceHeaderBuffer.sequenceStart = length;
                        sequenceHeaderBuffer.append(ParsingBuffer.START_CODE_PREFIX, 0, 3);
                    } else if (sequenceHeaderBuffer.length < 8) {
                        // A sequence header too short to hold the picture size and rates is dropped
                        sequenceHeaderBuffer.isFilling = startCode == 179;
                        sequenceHeaderBuffer.length = 0;
                        sequenceHeaderBuffer.sequenceStart = 0;
                        sequenceHeaderBuffer.append(ParsingBuffer.START_CODE_PREFIX, 0, 3);
                    } else {
                        // Bytes 4 to 7 hold the size, aspect and rate fields read below, which is
                        // why at least 8 bytes are needed.
                        sequenceHeaderBuffer.isFilling = false;

                        String formatId = this.trackId;
                        formatId.getClass();
                        // The copy becomes the initialization data, so later writes to the reused
                        // buffer cannot change it.
                        byte[] header = Arrays.copyOf(sequenceHeaderBuffer.data, sequenceHeaderBuffer.length);

                        int widthHigh = header[4] & 255;
                        int sizeByte = header[5];
                        int heightLow = header[6] & 255;
                        // Width is 12 bits from byte 4 and the high nibble of byte 5, and height
                        // is the low nibble of byte 5 with byte 6; bytes 2D 02 40 give 720 by 576.
                        int width = ((sizeByte & 255) >> 4) | widthHigh << 4;
                        int height = (sizeByte & 15) << 8 | heightLow;
                        int aspectRatioCode = (header[7] & 240) >> 4;

                        float pixelWidthHeightRatio;
                        // Codes 2, 3 and 4 give display ratios 4:3, 16:9 and 1.21, divided by
                        // width/height to get the pixel ratio; 720x576 at code 2 gives 2304/2160,
                        // about 1.067. Other codes mean ratio 1.
                        if (aspectRatioCode == 2) {
                            pixelWidthHeightRatio = (height * 4) / (width * 3.0f);
                        } else if (aspectRatioCode == 3) {
                            pixelWidthHeightRatio = (height * 16) / (width * 9.0f);
                        } else if (aspectRatioCode != 4) {
                            pixelWidthHeightRatio = 1.0f;
                        } else {
                            pixelWidthHeightRatio = (height * 121) / (width * 100.0f);
                        }

                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = formatId;
                        formatBuilder.sampleMimeType = MimeTypeUtils.video("video/mpeg2");
                        formatBuilder.containerMimeType = MimeTypeUtils.video(this.containerMimeType);
                        formatBuilder.width = width;
                        formatBuilder.height = height;
                        formatBuilder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                        formatBuilder.initializationData = Collections.singletonList(header);

                        TrackFormat format = new TrackFormat(formatBuilder);
                        // A rate nibble of 0 or above 8 leaves fps at 0, so times then advance
                        // only through packet timestamps.
                        int frameRateCode = (header[7] & 15) - 1;

                        long fps = 0L;
                        if (frameRateCode >= 0) {
                            double[] rates = frameRates;
                            if (frameRateCode < rates.length) {
                                double frameRate = rates[frameRateCode];

                                int extensionIndex = sequenceHeaderBuffer.sequenceStart + 9;
                                if (extensionIndex >= 0 && extensionIndex < header.length) {
                                    byte extensionByte = header[extensionIndex];
                                    // The extension scales the rate by (n+1)/(d+1): n = 1 and d =
                                    // 0 double 30 to 60. An index outside the header leaves the
                                    // base rate.
                                    int rateNumerator = (extensionByte & 96) >> 5;
                                    int rateDenominator = extensionByte & 0x1f;
                                    if (rateNumerator != rateDenominator) {
                                        frameRate *= (rateNumerator + 1.0d) / (rateDenominator + 1);
                                    }
                                }
                                // fps holds a frame duration in microseconds: 25 gives 40000 and
                                // 30000/1001 gives 33366.
                                fps = (long) (1E06 / frameRate);
                            }
                        }
                        Pair pair = Pair.create(format, fps);
                        this.output.format((TrackFormat) pair.first);
                        this.frameDurationUs = ((Long) pair.second).longValue();
                        // Once set, formatSent stops all header buffering, so only the first
                        // complete header sets the format.
                        this.formatSent = true;
                    }
                } else {
                    // Only code 179 starts filling. The prefix is appended so the buffer opens
                    // with a whole start code, which puts the code at byte 3 and the width at byte
                    // 4.
                    if (startCode == 179) {
                        sequenceHeaderBuffer.isFilling = true;
                    }
                    sequenceHeaderBuffer.append(ParsingBuffer.START_CODE_PREFIX, 0, 3);
                }
            }

            // Bytes before this start code finish the open user-data unit. When isComplete reports
            // it done, it is unescaped in place and given, with the current sample time, to the
            // consumer through the shared scratch reader.
            if (userDataBuffer != null) {
                int bytesAlreadyPassed;
                if (lengthToStartCode > 0) {
                    userDataBuffer.append(data, startPosition, startCodePosition);
                    bytesAlreadyPassed = 0;
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                if (userDataBuffer.isComplete(bytesAlreadyPassed)) {
                    byte[] array = userDataBuffer.data;
                    int unescapedLength = StartCodeUtils.unescapeStream(userDataBuffer.length, array);

                    String tag = Constants.TAG;
                    byte[] bufferData = userDataBuffer.data;
                    ParsableBytes scratch = this.scratch;
                    scratch.reset(unescapedLength, bufferData);

                    this.userDataReader.consume(this.currentTimeUs, scratch);
                }
                if (startCode == 178 && secMeta.data[startCodePosition + 2] == 1) {
                    userDataBuffer.endUnit(startCode);
                }
            }
            // Codes 0 and 179 mark sample boundaries. bytesAfterStartCode counts bytes from this
            // prefix to the chunk end, which were already written but belong to the next sample.
            if (startCode == 0 || startCode == 179) {
                int bytesAfterStartCode = limit - startCodePosition;

                // The picture that just ended is emitted. bytesSeen 20,000, a start of 12,000 and
                // 500 trailing bytes give size 7,500 with offset 500. Flag 1 is set when code 184
                // appeared inside it.
                if (this.previousWasPicture
                        && this.formatSent
                        && this.currentTimeUs != C.TIME_UNSET) {
                    long sampleTimeUs = this.currentTimeUs;
                    int flags = this.gopHeaderSeen ? 1 : 0;
                    int sampleSize = ((int) (this.bytesSeen - this.previousPictureStartUs)) - bytesAfterStartCode;
                    this.output.sampleMetadata(sampleTimeUs, flags, sampleSize, bytesAfterStartCode, null);
                }
                // A sample opens at the first boundary or after a picture, so a 179 followed by a
                // 0 stays one sample. Its time is the pending time, else the previous time plus
                // frameDurationUs (1,000,000 plus 40,000 gives 1,040,000), else it stays unset.
                if (!this.sequenceStarted || this.previousWasPicture) {
                    long totalBytes = this.bytesSeen;
                    this.previousPictureStartUs = totalBytes - ((long) bytesAfterStartCode);
                    long pendingTime = this.pendingTimeUs;
                    if (pendingTime != C.TIME_UNSET) {
                        this.currentTimeUs = pendingTime;
                    } else if (this.currentTimeUs != C.TIME_UNSET) {
                        this.currentTimeUs += this.frameDurationUs;
                    }
                    this.gopHeaderSeen = false;
                    this.pendingTimeUs = C.TIME_UNSET;
                    this.sequenceStarted = true;
                }
                // Only a picture code makes the next boundary close a sample.
                this.previousWasPicture = startCode == 0;
            } else if (startCode == 184) {
                this.gopHeaderSeen = true;
            }
            // Resuming at the code byte makes the next append copy it right after the prefix
            // appended above, which rebuilds the full start code in each buffer.
            startPosition = afterStartCode;
        }
    }
}
