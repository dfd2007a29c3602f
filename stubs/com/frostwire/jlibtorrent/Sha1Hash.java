// Stand-in for jlibtorrent's Sha1Hash (its native library is not served): a 20-byte info hash.
package com.frostwire.jlibtorrent;

import java.util.Locale;

public final class Sha1Hash {
    private final String hex;

    public Sha1Hash(String hex) {
        this.hex = hex.toLowerCase(Locale.ROOT);
    }

    public String toHex() {
        return hex;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Sha1Hash && ((Sha1Hash) other).hex.equals(hex);
    }

    @Override
    public int hashCode() {
        return hex.hashCode();
    }
}
