// Stand-in for jlibtorrent's AddTorrentParams (its native library is not served): what a magnet
// link names (its info hash, hex or base32, and display name), and the folder to save into.
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.swig.add_torrent_params;
import com.frostwire.jlibtorrent.swig.torrent_flags_t;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class AddTorrentParams {
    private final add_torrent_params params = new add_torrent_params();

    public static AddTorrentParams parseMagnetUri(String uri) {
        AddTorrentParams result = new AddTorrentParams();
        int query = uri.indexOf('?');
        if (!uri.startsWith("magnet:") || query < 0) {
            throw new IllegalArgumentException("Not a magnet link: " + uri);
        }
        // Only xt and dn are read here, and xt only as a urn:btih: hash; libtorrent's magnet
        // parser also takes trackers (tr) and web seeds (ws), which this stub drops.
        for (String pair : uri.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.equals("xt") && value.regionMatches(true, 0, "urn:btih:", 0, 9)) {
                result.params.infoHash = hashHex(value.substring(9));
            } else if (key.equals("dn")) {
                result.params.name = value;
            }
        }
        if (result.params.infoHash == null) {
            throw new IllegalArgumentException("No btih info hash in " + uri);
        }
        return result;
    }

    /** 40 hex digits as they are, or 32 base32 characters decoded to hex. */
    private static String hashHex(String text) {
        if (text.length() == 40) {
            return text.toLowerCase(Locale.ROOT);
        }
        if (text.length() != 32) {
            throw new IllegalArgumentException("Bad btih info hash: " + text);
        }
        StringBuilder hex = new StringBuilder();
        long buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase(Locale.ROOT).toCharArray()) {
            int v = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (v < 0) {
                throw new IllegalArgumentException("Bad btih info hash: " + text);
            }
            buffer = buffer << 5 | v;
            bits += 5;
            while (bits >= 4) {
                bits -= 4;
                hex.append(Character.forDigit((int) (buffer >> bits) & 15, 16));
            }
        }
        return hex.toString();
    }

    public void savePath(String path) {
        params.savePath = path;
    }

    public add_torrent_params swig() {
        return params;
    }

    public torrent_flags_t flags() {
        return params.flags;
    }

    public void flags(torrent_flags_t flags) {
        params.flags = flags;
    }
}
