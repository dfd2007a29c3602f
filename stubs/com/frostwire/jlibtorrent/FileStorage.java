// Stand-in for jlibtorrent's FileStorage (its native library is not served): the files of a torrent
// as its info dict lists them, each with its path (under the torrent's name), size and offset.
package com.frostwire.jlibtorrent;

public final class FileStorage {
    final String[] paths;
    final long[] sizes;
    final long[] offsets;
    final boolean[] pads;

    FileStorage(String[] paths, long[] sizes, boolean[] pads) {
        this.paths = paths;
        this.sizes = sizes;
        this.pads = pads;
        this.offsets = new long[sizes.length];
        for (int i = 1; i < sizes.length; i++) {
            offsets[i] = offsets[i - 1] + sizes[i - 1];
        }
    }

    public int numFiles() {
        return paths.length;
    }

    public long fileSize(int index) {
        return sizes[index];
    }

    public long fileOffset(int index) {
        return offsets[index];
    }

    public String filePath(int index) {
        return paths[index];
    }

    public boolean padFileAt(int index) {
        return pads[index];
    }
}
