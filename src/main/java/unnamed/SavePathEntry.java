package unnamed;

import java.io.File;

/**
 * A folder downloads may be saved in, as the storage picker and the report's storage lines read it.
 * The picker and the report name three of its values differently: dir and file, usableSpace and
 * freeBytes, maxFileSize and fat32Limit (the largest file the folder's file system takes, or null).
 */
public final class SavePathEntry {
    /** How far a folder's free space may drift between checks; the picker compares it as is. */
    public static final int STABILITY = 0;

    public final File dir;
    public final File file;
    public final String label;
    public final boolean removable;
    public final long usableSpace;
    public final long freeBytes;
    public final Long maxFileSize;
    public final Long fat32Limit;
    public final boolean usable;
    public final boolean writable;
    public final boolean readOnly;
    public final boolean lockedByFirmware;
    public final String lockReason;
    /** The stream resolver's names: the folder's path, label and usable space. */
    public final String path;
    public final String name;
    public final long size;

    public SavePathEntry(File dir, String label, boolean removable, long usableSpace, Long maxFileSize,
            boolean writable, boolean readOnly, boolean lockedByFirmware, String lockReason) {
        this.dir = dir;
        this.file = dir;
        this.label = label;
        this.removable = removable;
        this.usableSpace = usableSpace;
        this.freeBytes = usableSpace;
        this.maxFileSize = maxFileSize;
        this.fat32Limit = maxFileSize;
        this.usable = writable;
        this.writable = writable;
        this.readOnly = readOnly;
        this.lockedByFirmware = lockedByFirmware;
        this.lockReason = lockReason;
        this.path = dir.getPath();
        this.name = label;
        this.size = usableSpace;
    }
}
