/*
 * Checks local video files for a supported container. validateFileType screens the name's
 * extension and the declared MIME type. checkVideoFormat inspects the file's first bytes for
 * Matroska/WebM, ISO box, AVI, FLV, MPEG and TS signatures. Both return null when the file is
 * accepted and a Russian user-facing message otherwise. The bounds-checked byte helpers return
 * false, -1 or null instead of reading past the array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Валидация локальных видеофайлов: расширение, MIME-тип и сигнатура контейнера.
 */
public abstract class MediaFormats {
    /**
     * Lower-case extensions; validateFileType lowercases the name's suffix before the lookup.
     */
    public static final Set<String> supportedExtensions;
    /**
     * Lower-case MIME types, including the generic octet-stream types.
     */
    public static final Set<String> supportedMimeTypes;

    static {
        supportedExtensions = Clamp.toSet(new String[]{"mp4", "m4v", "mkv", "webm", "avi", "mov", "3gp", "3g2", "ts", "m2ts", "mts", "mpg", "mpeg", "vob", "flv"});
        String[] standarderPattern = new String[]{"video/mp4", "video/x-m4v", "video/quicktime", "video/x-matroska", "video/webm", "video/avi", "video/msvideo", "video/x-msvideo", "video/vnd.avi", "video/mp2t", "video/mpeg", "video/mpg", "video/x-flv", "video/flv", "video/3gpp", "video/3gpp2", "video/mts", "video/m2ts", "video/vnd.dlna.mpeg-tts", "application/mp4", "application/x-matroska", "application/octet-stream", "binary/octet-stream"};
        supportedMimeTypes = Clamp.toSet(standarderPattern);
    }

    /**
     * Compares each expected value with the unsigned byte at offset + index, so 186 matches the
     * byte 0xBA. Returns false when the run would leave the array, and true for an empty expected
     * list at a valid offset.
     */
    public static final boolean matchBytes(byte[] bytes, int offset, int... expected) {
        if (offset < 0 || expected.length + offset > bytes.length) {
            return false;
        }
        IntInterval indices = Clamp.indices(expected);
        if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
            return true;
        }
        SteppedIntIterator it = (SteppedIntIterator) indices.iterator();
        while (it.hasNext) {
            int index = it.nextInt();
            int unsignedByte = bytes[offset + index] & 255;
            if (unsignedByte != expected[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads four bytes from offset as an unsigned big-endian number, so 00 00 01 00 gives 256;
     * returns -1 when fewer than four bytes remain.
     */
    public static final long readUInt32BE(int offset, byte[] bytes) {
        if (offset < 0 || offset + 4 > bytes.length) {
            return -1L;
        }
        long result = 0;
        SteppedIntIterator it = (SteppedIntIterator) new SteppedIntRange(0, 3, 1).iterator();
        while (it.hasNext) {
            int idx = it.nextInt();
            long unsignedByte = bytes[offset + idx] & 0xFF;
            result = (result << 8) | unsignedByte;
        }
        return result;
    }

    /**
     * Tries packet sizes 188, 192 and 204 in that order and returns the first one for which some
     * offset below the packet size starts five packets that pass the checks below. A size is
     * skipped when the array holds fewer than five packets of it, and null means no size fit.
     */
    public static final Integer detectTsPacketSize(byte[] bytes) {
        Iterator it = ArrayOps.listOf(new Integer[]{188, 192, 204}).iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            int packetSize = ((Number) candidate).intValue();
            if (bytes.length < packetSize * 5) {
                continue;
            }
            IntInterval offsets = RangeOps.until(0, packetSize);
            if ((offsets instanceof Collection) && ((Collection) offsets).isEmpty()) {
                continue;
            }
            SteppedIntIterator it2 = (SteppedIntIterator) offsets.iterator();
            while (it2.hasNext) {
                int offset = it2.nextInt();
                IntInterval packets = RangeOps.until(0, 5);
                if ((packets instanceof Collection) && ((Collection) packets).isEmpty()) {
                    return (Integer) candidate;
                }
                SteppedIntIterator it3 = (SteppedIntIterator) packets.iterator();
                // five consecutive packets must start with the sync byte and carry a valid header
                while (true) {
                    if (!it3.hasNext) {
                        return (Integer) candidate;
                    }
                    // Example: size 188 at offset 4 probes the starts 4, 192, 380, 568 and 756.
                    int packetStart = it3.nextInt() * packetSize + offset;
                    if (!matchBytes(bytes, packetStart, 71)) {
                        break;
                    }
                    // Byte 3 is read below, so a packet start within three bytes of the end
                    // rejects this offset. Bit 0x80 of byte 1 must be clear, and bits 0x30 of byte
                    // 3 must not both be zero.
                    if (packetStart + 3 >= bytes.length) {
                        break;
                    }
                    int errorIndicator = bytes[packetStart + 1] & 128;
                    if (errorIndicator != 0) {
                        break;
                    }
                    int adaptationControl = bytes[packetStart + 3] & 48;
                    if (adaptationControl == 0) {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the value and its byte length as first and second of a Header. Returns null when the
     * offset is outside the array, when the first byte is zero (no marker within eight bits), or
     * when the number runs past the end.
     */
    public static final Header readEbmlVarInt(int offset, byte[] bytes) {
        if (offset < 0 || offset >= bytes.length) {
            return null;
        }
        // the leading zero bits of the first byte give the length of the number
        int first = bytes[offset] & 255;
        int len = 1;
        int mask = 128;
        while (len <= 8 && (first & mask) == 0) {
            len++;
            mask >>>= 1;
        }
        if (len > 8 || offset + len > bytes.length) {
            return null;
        }
        // mask - 1 strips the marker bit: 0x86 gives length 1 and value 6, while 0x40 0x05 gives
        // length 2 and value 5.
        long value = (long) (first & (mask - 1));
        for (int i = 1; i < len; i++) {
            long unsignedByte = bytes[offset + i] & 255;
            value = (value << 8) | unsignedByte;
        }
        Long boxedValue = value;
        Integer boxedLength = len;
        Header varIntResult = new Header(boxedValue, boxedLength);
        return varIntResult;
    }

    /**
     * Each char's code is one expected byte, so only text whose chars fit in a byte can match;
     * text longer than the remaining bytes fails.
     */
    public static final boolean matchAscii(byte[] bytes, int offset, String text) {
        ArrayList codes = new ArrayList<>(text.length());
        for (int i = 0; i < text.length(); i++) {
            codes.add(Integer.valueOf(text.charAt(i)));
        }
        int[] codeArray = CollectionsKt.toIntArray(codes);
        return matchBytes(bytes, offset, Arrays.copyOf(codeArray, codeArray.length));
    }

    /**
     * Returns null as soon as a known container is recognised, otherwise one of two messages. The
     * checks run in the order Matroska, ISO boxes, AVI, FLV, MPEG, TS.
     */
    public static final String checkVideoFormat(String fileName, byte[] header) {
        // The EBML magic is searched at every offset from 0 up to this limit inclusive, at most
        // 1025 positions. A header shorter than five bytes gives a limit below 0 and skips the
        // search.
        int matroskaScanLimit = Math.min(1024, header.length - 5);
        if (matroskaScanLimit < -1) {
            matroskaScanLimit = -1;
        }
        if (matroskaScanLimit >= 0) {
            int probe = 0;
            while (true) {
                // EBML header element
                if (matchBytes(header, probe, 26, 69, 223, 163)) {
                    int headerSizeOffset = probe + 4;
                    Header headerSize = readEbmlVarInt(headerSizeOffset, header);
                    if (headerSize != null) {
                        // The EBML payload starts after the size field and ends size bytes later;
                        // a payload that is empty or reaches past the array is not searched.
                        int headerDataStart = ((Number) headerSize.second).intValue() + headerSizeOffset;
                        long dataStart = headerDataStart;
                        long headerEnd = ((Number) headerSize.first).longValue() + dataStart;
                        Long headerEndOrNull = headerEnd;
                        if (headerEnd > header.length || headerEnd <= dataStart) {
                            headerEndOrNull = null;
                        }
                        if (headerEndOrNull != null) {
                            int headerEndInt = (int) headerEndOrNull.longValue();
                            int maxScan = headerEndInt - 2;
                            for (int idx = headerDataStart; idx < maxScan; idx++) {
                                // DocType element
                                if (matchBytes(header, idx, 66, 130)) {
                                    int sizeOffset = idx + 2;
                                    Header docTypeSize = readEbmlVarInt(sizeOffset, header);
                                    if (docTypeSize != null) {
                                        Number sizeValue = (Number) docTypeSize.first;
                                        int docTypeStart = ((Number) docTypeSize.second).intValue() + sizeOffset;
                                        // Accepted only when the DocType value fits inside the
                                        // EBML header and is exactly "matroska" with size 8 or
                                        // "webm" with size 4.
                                        if (sizeValue.longValue() + docTypeStart <= headerEndInt
                                                && (sizeValue.longValue() == 8L && matchAscii(header, docTypeStart, "matroska")
                                                || sizeValue.longValue() == 4L && matchAscii(header, docTypeStart, "webm"))) {
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (probe == matroskaScanLimit) {
                    break;
                } else {
                    probe++;
                }
            }
        }
        int offset = 0;
        // Each pass looks at the box at offset. Only skippable boxes continue the loop, so every
        // other path ends in the signature checks below.
        boxes:
        while (true) {
            long aviSize = 0L;
            // walk the top-level ISO BMFF boxes
            if (offset + 8 <= header.length) {
                long size = readUInt32BE(offset, header);
                int headerLength = 8;
                // A 32-bit size of 1 gives a 16-byte header, but the larger size is not read.
                // Sizes 0 and 1 both let the brand scan run to the end of the array.
                if (size == 1) {
                    headerLength = 16;
                }
                int payloadStart = headerLength + offset;
                if (payloadStart <= header.length && (size == 0 || size == 1 || size >= 8L)) {
                    int typeOffset = offset + 4;
                    if (matchAscii(header, typeOffset, "ftyp")) {
                        // An ftyp box needs its major brand and minor version inside the array,
                        // and a declared size of 0, 1 or at least 16 that fits in the remaining
                        // bytes.
                        if (payloadStart + 8 <= header.length && (2L > size || size >= 16L) && size <= header.length - offset) {
                            int brandEnd = (int) Math.min(header.length, size != 0 && size != 1 ? offset + size : header.length);
                            int idx = payloadStart;
                            while (idx + 4 <= brandEnd) {
                                // the word after the major brand is the minor version
                                if (idx != payloadStart + 4) {
                                    // Any brand word starting with 3gp is accepted, as are the
                                    // listed brands; a match on the major brand or on any
                                    // compatible brand is enough.
                                    if (matchAscii(header, idx, "3gp")) {
                                        return null;
                                    }
                                    List brands = ArrayOps.listOf(new String[]{"isom", "iso2", "iso3", "iso4", "iso5", "iso6", "iso9", "avc1", "hvc1", "hev1", "av01", "mp41", "mp42", "3g2a", "3g2b", "3gr6", "3gs6", "3ge6", "3gg6", "M4V ", "f4v ", "kddi", "M4VP", "qt  ", "MSNV", "dby1", "isml", "piff"});
                                    for (Object brand : brands) {
                                        if (matchAscii(header, idx, (String) brand)) {
                                            return null;
                                        }
                                    }
                                }
                                idx += 4;
                            }
                        }
                    } else {
                        // A moov or mdat box is taken as an ISO media file even without an ftyp
                        // box.
                        if (matchAscii(header, typeOffset, "moov") || matchAscii(header, typeOffset, "mdat")) {
                            break;
                        }
                        // Only boxes of at least 8 bytes that fit in the array are skipped, so
                        // offset grows each time and the walk ends.
                        if (size > 1L && size <= (long) (header.length - offset)) {
                            List skippableTypes = ArrayOps.listOf(new String[]{"free", "wide", "skip", "uuid", "pnot"});
                            for (Object type : skippableTypes) {
                                if (matchAscii(header, typeOffset, (String) type)) {
                                    offset += (int) size;
                                    continue boxes;
                                }
                            }
                        }
                    }
                }
            }
            // A RIFF file with form type AVI. The chunk size at bytes 4 to 7 is read
            // little-endian, so 24 00 00 00 gives 36, and it must be at least 4.
            if (matchAscii(header, 0, "RIFF") && matchAscii(header, 8, "AVI ")) {
                if (8 > header.length) {
                    aviSize = -1L;
                } else {
                    // RIFF chunk size is little-endian
                    int last = ProgressionMath.lastElement(3, 0, -1);
                    SteppedIntIterator it = new SteppedIntIterator(3, last, -1);
                    while (it.hasNext) {
                        aviSize = (aviSize << 8) | header[it.nextInt() + 4] & 0xffL;
                    }
                }
                if (aviSize >= 4L) {
                    break;
                }
            }
            // FLV needs version byte 1, bit 0 of byte 4 set, and a big-endian value of at least 9
            // at byte 5.
            if (matchAscii(header, 0, "FLV") && header.length >= 13 && header[3] == 1 && (header[4] & 1) != 0 && readUInt32BE(5, header) >= 9L) {
                break;
            }
            // After the 00 00 01 BA start code, fixed bits in bytes 4, 6, 8, 9 and 12 are checked.
            // A further 00 00 01 prefix must sit at 14 plus the low three bits of byte 13.
            if (matchBytes(header, 0, 0, 0, 1, 186) && header.length >= 14 && (header[4] & 196) == 68 && (header[6] & 4) == 4 && (header[8] & 4) == 4 && (header[9] & 1) == 1 && (header[12] & 3) == 3 && matchBytes(header, (header[13] & 7) + 14, 0, 0, 1)) {
                break;
            }
            // A 188-byte TS stream is accepted. Packets of 192 or 204 bytes get the TS-specific
            // message, and anything else gets the general message naming the file.
            Integer tsPacketSize = detectTsPacketSize(header);
            if (tsPacketSize == null || tsPacketSize.intValue() != 188) {
                if (CollectionsKt.contains((Iterable) Clamp.toSet(new Integer[]{192, 204}), detectTsPacketSize(header))) {
                    return "Формат TS/M2TS этого файла не поддерживается. Сохраните видео в MP4 или MKV без изменения видеодорожки; для максимальной совместимости — MP4 с H.264 и AAC.";
                }
                return MessageUtils.concat("В «", fileName, "» не найден поддерживаемый видеоконтейнер: файл может быть повреждён или иметь неверное расширение. Выберите видео: MP4, MKV, WebM, AVI, MOV, 3GP, TS, MPEG/VOB или FLV. Для максимальной совместимости — MP4 с видео H.264 и звуком AAC.");
            }
            break;
        }
        return null;
    }

    public static final String validateFileType(String fileName, String mimeType) {
        Locale locale = Locale.ROOT;
        // The extension is lower-cased with Locale.ROOT before the lookup, so an upper-case suffix
        // such as MP4 matches mp4.
        String extension = StringsKt.substringAfterLast('.', fileName, "").toLowerCase(locale);
        if (!supportedExtensions.contains(extension)) {
            return MessageUtils.concat("«", fileName, "» — неподдерживаемый файл. Выберите видео: MP4, MKV, WebM, AVI, MOV, 3GP, TS, MPEG/VOB или FLV. Для максимальной совместимости — MP4 с видео H.264 и звуком AAC.");
        }
        String token = null;
        if (mimeType != null) {
            // Parameters after ';' are dropped and the type is trimmed and lower-cased, so
            // "Video/MP4; codecs=avc1" becomes video/mp4.
            token = StringsKt.trim(StringsKt.substringBefore(mimeType, ';')).toString().toLowerCase(locale);
        }
        // A null MIME type, or one that is empty after trimming, does not reject the file; the
        // extension check alone decides.
        if (token == null || token.length() == 0 || supportedMimeTypes.contains(token)) {
            return null;
        }
        return MessageUtils.concat("«", fileName, "» имеет неподдерживаемый тип файла. Выберите видео: MP4, MKV, WebM, AVI, MOV, 3GP, TS, MPEG/VOB или FLV. Для максимальной совместимости — MP4 с видео H.264 и звуком AAC.");
    }
}
