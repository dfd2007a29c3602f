/*
 * Lists directories where files can be saved and picks one for a given size need.
 * listStorageDirectories turns the app's external files directories into SavePathEntry items, each
 * with a label, free space less a 300 MiB reserve and, for FAT volumes found in /proc/self/mounts,
 * a per-file size cap. pickDirectory filters those entries by the space and file size needed. It
 * prefers the path stored under "preferred_dir" in the "torrent_storage" preferences, and
 * otherwise takes the entry with the most usable space.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class StorageVolumeProvider {

    /**
     * Mount lines with these file system types are skipped when looking up a volume's type, so the
     * type comes from another line for the same mount point.
     */
    public static final Set sdcardFsTypes = ArrayJoiner.toSet(new String[]{"sdcardfs", "fuse", "esdfs"});

    public static final Set removableFsTypes = ArrayJoiner.toSet(new String[]{
            "vfat",
            "msdos",
            "exfat",
            "sdfat",
            "texfat",
            "ntfs",
            "ntfs3",
            "fuseblk",
            "tntfs",
            "ufsd",
            "hfsplus"
    });

    public final Context context;
    public final SharedPreferences prefs;

    // The mount point lists built here are not kept.
    static {
        ListFactory.listOf(new String[]{"/mnt/vendor", "/mnt/runtime", "/mnt/user", "/mnt/asec", "/mnt/obb", "/mnt/secure",
                "/mnt/appfuse", "/mnt/expand", "/mnt/product"});
        ListFactory.listOf(new String[]{"/mnt/other_sdcard", "/mnt/iso", "/mnt/samba", "/mnt/usb"});
    }

    public StorageVolumeProvider(Context context, StorageDependencies dependencies) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE; pickDirectory reads the preferred path from this file.
        this.prefs = context.getSharedPreferences("torrent_storage", 0);
    }

    /**
     * Every element of available must be a SavePathEntry. Returns null only when no entry passes
     * the filter.
     */
    public final SavePathEntry pickDirectory(Long bytesNeeded, List available, Long maxFileSize) {
        long fileSizeNeeded = 0L;
        long spaceNeeded = 0L;
        int i;
        Object candidate;
        SavePathEntry directory;
        ArrayList directories = new ArrayList();

        for (Object o : available) {
            directory = (SavePathEntry) o;
            if (bytesNeeded == null && maxFileSize == null) {
                i = directory.usable ? 1 : 0;
            } else {
                // A missing limit falls back to the other one. With bytesNeeded of 5 GB and
                // maxFileSize null, both fileSizeNeeded and spaceNeeded are 5 GB, so a FAT entry
                // capped at 4294967295 bytes is rejected even when it has enough space.
                if (maxFileSize != null)
                    fileSizeNeeded = maxFileSize.longValue();
                else {
                    if (bytesNeeded != null)
                        fileSizeNeeded = bytesNeeded.longValue();
                }


                if (bytesNeeded != null)
                    spaceNeeded = bytesNeeded.longValue();
                else {
                    if (maxFileSize != null)
                        spaceNeeded = maxFileSize.longValue();
                }

                int stability = SavePathEntry.STABILITY;
                // An entry passes when it is usable, its usableSpace covers spaceNeeded, and
                // either it has no size cap or fileSizeNeeded fits under the cap.
                if (directory.usable && spaceNeeded <= directory.usableSpace) {
                    Long sizeLimit = directory.maxFileSize;
                    i = (sizeLimit == null || fileSizeNeeded <= sizeLimit.longValue())
                            ? 1
                            : 0;
                } else {
                    i = 0;
                }
            }

            if (i != 0) {
                directories.add(o);
            }
        }

        // The preferred path is matched exactly against dir.getPath(), and only among entries that
        // passed the filter, so a preferred directory lacking space falls through to the largest
        // entry.
        String path = this.prefs.getString("preferred_dir", null);
        if (path != null) {
            Iterator iterator = directories.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
                if (ObjectsUtil.areEqual(((SavePathEntry) candidate).dir.getPath(), path)) {
                    break;
                }
            }
            directory = (SavePathEntry) candidate;
        } else {
            directory = null;
        }

        // The largest usableSpace wins; the strict comparison keeps the earlier entry on ties.
        if (directory == null) {
            Iterator iterator = directories.iterator();
            if (iterator.hasNext()) {
                Object maxObject = iterator.next();

                if (iterator.hasNext()) {
                    long maxSpace = ((SavePathEntry) maxObject).usableSpace;
                    do {
                        Object next = iterator.next();
                        long space = ((SavePathEntry) next).usableSpace;
                        if (maxSpace < space) {
                            maxObject = next;
                            maxSpace = space;
                        }
                    } while (iterator.hasNext());
                }
                return (SavePathEntry) maxObject;
            }

            return null;
        }

        return directory;
    }

    public final List listStorageDirectories() {
        Context context = this.context;

        // getSystemService may return null, in which case no volume lookups are made and labels
        // after the first fall back to paths.
        StorageManager storageManager = (StorageManager) context.getSystemService(StorageManager.class);

        // Passing null asks for the app's base files directory on each external volume; the first
        // one is on primary storage.
        File[] externalDirs = context.getExternalFilesDirs((String) null);

        List<File> dirs = ArrayJoiner.toList(externalDirs);
        List<SavePathEntry> entries = new ArrayList<>(y50.sizeOrDefault(dirs, 10));

        int i = 0;
        for (File file : dirs) {
            int next = i + 1;
            if (i < 0) {
                ListFactory.indexOverflow();
                throw null;
            }
            StorageVolume storageVolume = storageManager != null ? storageManager.getStorageVolume(file) : null;
            // The first directory gets a fixed label; the others use the volume description, or
            // the file path when that is unavailable.
            String label = i == 0 ? "Память приставки" : storageVolume != null ? storageVolume.getDescription(context) : null;

            if (label == null) {
                label = file.getPath();
            }

            // Every directory after the first is marked removable.
            boolean removable = i > 0;

            // Keep 300 MiB free.
            long usableSpace = file.getUsableSpace() - 314572800;
            // With 1073741824 bytes usable the entry gets 759169024; anything under the reserve
            // clamps to 0.
            if (usableSpace < 0) {
                usableSpace = 0;
            }

            Long maxFileSize;
            if (i == 0) {
                maxFileSize = null;
            } else {
                // Without a volume UUID the file system can't be looked up, so no size cap is set.
                String uuid = storageVolume != null ? storageVolume.getUuid() : null;
                if (uuid == null) {
                    maxFileSize = null;
                } else {
                    Set set = ArrayJoiner.toSet(new String[]{
                            "/mnt/media_rw/".concat(uuid),
                            "/storage/".concat(uuid)
                    });
                    Object result;
                    // A failed read of the mounts file is caught and replaced by e31.INSTANCE
                    // instead of propagating.
                    try {
                        result = fa1.readLines(new File("/proc/self/mounts"));
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    if (result instanceof Failure) {
                        result = e31.INSTANCE;
                    }

                    Iterable iterable = (Iterable) result;
                    ArrayList mountFields = new ArrayList(y50.sizeOrDefault(iterable, 10));
                    // Splitting on spaces puts the mount point at index 1 and the file system type
                    // at index 2, following the /proc/mounts field order; the size check below
                    // keeps get(2) in range.
                    for (Object obj : iterable)
                        mountFields.add(StringSplitter.split((String) obj, new char[]{' '}));

                    ArrayList matchingMounts = new ArrayList();
                    for (Object obj : mountFields) {
                        List list = (List) obj;
                        if (list.size() > 2 && set.contains(list.get(1)) && !sdcardFsTypes.contains(list.get(2))) {
                            matchingMounts.add(obj);
                        }
                    }

                    ArrayList fsTypes = new ArrayList(y50.sizeOrDefault(matchingMounts, 10));
                    for (Object obj : matchingMounts)
                        fsTypes.add((String) ((List) obj).get(2));

                    // Only the first matching mount's type is used; the result is null when none
                    // matched, which leaves no cap.
                    String fsType = (String) x50.firstOrNull(fsTypes);

                    // FAT file systems cannot hold files of 4 GiB or more.
                    maxFileSize = (ObjectsUtil.areEqual(fsType, "vfat") || ObjectsUtil.areEqual(fsType, "msdos"))
                            ? 4294967295L
                            : null;
                }
            }

            SavePathEntry savePathEntry = new SavePathEntry(file, label, removable, usableSpace, maxFileSize, true, false, false, null);
            entries.add(savePathEntry);
            i = next;
        }

        // With no external directories, the app's internal files directory is offered instead:
        // non-removable, with the same reserve and no size cap.
        if (entries.isEmpty()) {
            File filesDir = context.getFilesDir();

            File spaceDir = context.getFilesDir();

            long filesDirSpace = spaceDir.getUsableSpace() - 314572800;
            if (filesDirSpace < 0) {
                filesDirSpace = 0;
            }
            entries = ListFactory.singletonList(new SavePathEntry(filesDir, "Память приставки", false, filesDirSpace, null, true, false, false, null));
        }
        return entries;
    }
}
