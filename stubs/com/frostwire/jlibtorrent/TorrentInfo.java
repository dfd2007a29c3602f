// Stand-in for jlibtorrent's TorrentInfo (its native library is not served): a .torrent file's
// metadata, decoded from its bencoded bytes; the info hash is the SHA-1 of the info dict's bytes.
package com.frostwire.jlibtorrent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TorrentInfo {
    final Sha1Hash hash;
    final String name;
    final int pieceLength;
    final byte[] pieces;
    final FileStorage files;
    final long totalSize;

    /**
     * This stub does not validate the data. Bad bencode, or a missing info dict, fails with
     * whatever cast, index, null or number-parse exception the decoding reaches. jlibtorrent's
     * constructor reports undecodable data as an IllegalArgumentException.
     */
    public TorrentInfo(byte[] data) throws Exception {
        Decoder decoder = new Decoder(data);
        Map<?, ?> root = (Map<?, ?>) decoder.read();
        Map<?, ?> info = (Map<?, ?>) root.get("info");
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, decoder.infoStart, decoder.infoEnd));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        hash = new Sha1Hash(hex.toString());
        name = text(info.get("name"));
        pieceLength = ((Long) info.get("piece length")).intValue();
        pieces = (byte[]) info.get("pieces");
        List<?> list = (List<?>) info.get("files");
        if (list == null) {
            files = new FileStorage(new String[]{name}, new long[]{(Long) info.get("length")}, new boolean[1]);
        } else {
            String[] paths = new String[list.size()];
            long[] sizes = new long[list.size()];
            boolean[] pads = new boolean[list.size()];
            for (int i = 0; i < paths.length; i++) {
                Map<?, ?> file = (Map<?, ?>) list.get(i);
                StringBuilder path = new StringBuilder(name);
                for (Object part : (List<?>) file.get("path")) {
                    path.append('/').append(text(part));
                }
                paths[i] = path.toString();
                sizes[i] = (Long) file.get("length");
                // BEP 47: the attribute string marks padding files with 'p'
                pads[i] = file.get("attr") != null && text(file.get("attr")).indexOf('p') >= 0;
            }
            files = new FileStorage(paths, sizes, pads);
        }
        long total = 0;
        for (long size : files.sizes) {
            total += size;
        }
        totalSize = total;
    }

    public FileStorage files() {
        return files;
    }

    public int pieceLength() {
        return pieceLength;
    }

    public int numPieces() {
        return pieces.length / 20;
    }

    public Sha1Hash infoHash() {
        return hash;
    }

    public byte[] hashForPiece(int index) {
        return Arrays.copyOfRange(pieces, index * 20, index * 20 + 20);
    }

    public String name() {
        return name;
    }

    public long totalSize() {
        return totalSize;
    }

    private static String text(Object value) {
        return new String((byte[]) value, StandardCharsets.UTF_8);
    }

    /** A bencode decoder that notes where the top-level info dict's bytes lie. */
    private static final class Decoder {
        final byte[] b;
        int p;
        int depth;
        int infoStart = -1;
        int infoEnd = -1;

        Decoder(byte[] b) {
            this.b = b;
        }

        Object read() {
            byte c = b[p];
            if (c == 'i') {
                int end = indexOf('e');
                long value = Long.parseLong(new String(b, p + 1, end - p - 1, StandardCharsets.US_ASCII));
                p = end + 1;
                return value;
            }
            if (c == 'l' || c == 'd') {
                p++;
                depth++;
                List<Object> list = new ArrayList<>();
                Map<String, Object> map = new LinkedHashMap<>();
                while (b[p] != 'e') {
                    if (c == 'l') {
                        list.add(read());
                        continue;
                    }
                    String key = text(read());
                    int start = p;
                    Object value = read();
                    if (depth == 1 && key.equals("info")) {
                        infoStart = start;
                        infoEnd = p;
                    }
                    map.put(key, value);
                }
                p++;
                depth--;
                return c == 'l' ? list : map;
            }
            int colon = indexOf(':');
            int length = Integer.parseInt(new String(b, p, colon - p, StandardCharsets.US_ASCII));
            p = colon + 1 + length;
            return Arrays.copyOfRange(b, colon + 1, p);
        }

        private int indexOf(char ch) {
            int i = p;
            while (b[i] != ch) {
                i++;
            }
            return i;
        }
    }
}
