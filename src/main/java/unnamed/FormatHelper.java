/*
 * Runs one of many small single-argument operations on its input, chosen by the kind byte fixed at
 * construction. Most cases cast the argument, touch or read one field, and return either a value
 * or the shared unit object s85.a. Case 28 is much larger: it builds a multi-line storage
 * diagnostic from save-path entries, the write permission, Android storage volumes,
 * /proc/self/mounts and listings of well-known mount directories. The default branch formats a
 * Display.Mode. A kind with no matching case falls into the default branch and must therefore
 * receive a Display.Mode.
 */
package unnamed;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.Display;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FormatHelper implements gh1 {
    public final byte kind;

    /**
     * This constructor always selects case 24, and the argument is not stored.
     */
    public FormatHelper(RetryPolicy retryPolicy) {
        this.kind = (byte) 24;
    }

    public FormatHelper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object c(Object p) {
        // Each case casts the argument to its own expected type, so passing the wrong type for the
        // chosen kind throws ClassCastException.
        byte b = this.kind;
        Object unit = s85.a;
        switch (b) {
            case 0:
                ((Releasable) p).release();
                return unit;
            case 1:
                NodeMarker nodeMarker = (NodeMarker) p;
                return unit;
            case 2:
                NodeMarker nodeMarker2 = (NodeMarker) p;
                return unit;
            case 3:
                ContextScope contextScope = (ContextScope) p;
                contextScope.getClass();
                // The result depends on the device: when the package manager reports the leanback
                // feature the call returns TelevisionClass.value, otherwise HandheldClass.value.
                if (!((Context) ScopeValues.read(contextScope, ContextKeys.contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DeviceClass.INSTANCE.getClass();
                    return HandheldClass.value;
                }
                return TelevisionClass.value;
            case 4:
                Scope scope = (Scope) p;
                Encoding.setValue(scope, 0);
                return unit;
            case 5:
                Holder holder = (Holder) p;
                holder.getClass();
                return holder.value;
            case 6:
                Timer timer = (Timer) p;
                timer.getClass();
                // Cases 6 and 7 are identical, each building a Timestamp from Timer.timeSource and
                // ignoring the timer instance apart from its null check.
                return new Timestamp(Utils.toLong(Timer.timeSource));
            case 7:
                Timer timer2 = (Timer) p;
                timer2.getClass();
                return new Timestamp(Utils.toLong(Timer.timeSource));
            case 8:
                ContentType contentType = (ContentType) p;
                contentType.getClass();
                return Integer.valueOf(contentType.value.length());
            case 9:
                Scope scope2 = (Scope) p;
                return unit;
            case 10:
                DrawingBase drawingBase = (DrawingBase) p;
                drawingBase.getClass();
                ((SemanticsDrawNode) drawingBase).semanticsConfiguration = false;
                RegexFlags.update((SemanticsDrawNode) drawingBase);
                return Boolean.FALSE;
            case 11:
                Scope scope3 = (Scope) p;
                Encoding.setValue(scope3, 1);
                return unit;
            case 12:
                Flagged flagged = (Flagged) p;
                flagged.getClass();
                flagged.changed = true;
                return unit;
            case 13:
                Box box = (Box) p;
                box.getClass();
                return box.value;
            case 14:
                ((Long) p).getClass();
                return unit;
            case 15:
                fa0 node = (fa0) p;
                Object obj = null;
                // The message goes to ky1.b only when the node is an m72 whose Z flag is set;
                // other node types never trigger it.
                m72 activatableNode = node instanceof m72 ? (m72) node : null;
                if (activatableNode != null) {
                    obj = activatableNode;
                }
                if (obj != null && ((m72) obj).Z) {
                    ky1.b("Apply is called on deactivated node " + node);
                }
                return unit;
            case 16:
                // This returns true for every token except a Sentinel instance.
                return Boolean.valueOf(!(((Token) p) instanceof Sentinel));
            case 17:
                Owner owner = (Owner) p;
                owner.getClass();
                Entries entries = (Entries) owner.entries;
                ArrayList items = entries.items;
                Set set = entries.set;
                // Both loaders are registered with the same items list and set taken from
                // owner.entries, so they share that state.
                owner.register(FirstLoaderKey.KEY, new FirstLoader(owner, null, items, set));
                owner.register(SubtitleLoaderKey.KEY, new SubtitleLoader(owner, null, items, set));
                return unit;
            case 18:
                Wrapper wrapper = (Wrapper) p;
                wrapper.getClass();
                return wrapper.value.toString();
            case 19:
                String str = (String) p;
                str.getClass();
                return Utils.fromText(str);
            case 20:
                NodeMarker nodeMarker3 = (NodeMarker) p;
                return unit;
            case 21:
                CoroutineElement coroutineElement = (CoroutineElement) p;
                // This narrows the element to a JobElement, or returns null for any other element
                // type.
                return coroutineElement instanceof JobElement ? (JobElement) coroutineElement : null;
            case 22:
                Encoding.setDefault((Scope) p);
                return unit;
            case 23:
                List list = (List) p;
                Object companion = ValueSequence.INSTANCE;
                Object obj2 = list.get(0);
                obj2.getClass();
                // The list needs at least two elements, with index 0 an Integer and index 1 a
                // Float. The whole list is also wrapped in the ListSupplier.
                ValueSequence sequence = new ValueSequence(((Integer) obj2).intValue(), ((Float) list.get(1)).floatValue(), new ListSupplier(list, (byte) 0));
                return sequence;
            case 24:
                Session session = (Session) p;
                session.getClass();
                // The session is marked inactive before a SessionLoader(2, null) is appended to
                // its items.
                session.active = false;
                List list2 = session.items;
                list2.add(new SessionLoader(2, null));
                return unit;
            case 25:
                Scope scope4 = (Scope) p;
                Encoding.setDefault(scope4);
                return unit;
            case 26:
                ((Byte) p).byteValue();
                // This gives two lowercase hex digits; for example, byte 10 gives "0a", and a
                // negative byte such as -1 gives "ff" because Formatter treats it as unsigned.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) p}, 1));
            case 27:
                kn2 matchResult = (kn2) p;
                matchResult.getClass();
                String match = matchResult.a.group();
                String beforeHash = nl4.m0(match, '#');
                String trimmed = nl4.m0(beforeHash, '?');
                // When neither trim removed anything, the match is returned as is. Otherwise the
                // cut text gets "?" and the character 8230 (a horizontal ellipsis) appended to
                // show that it was shortened.
                if (trimmed.length() == match.length()) {
                    return match;
                }
                StringBuilder sb = new StringBuilder(trimmed);
                sb.append('?');
                sb.append((char) 8230);
                return sb.toString();
            case 28:
                // Storage diagnostics: save paths, write permission, volumes, mounts and directory listings
                StorageVolumeProvider storageVolumeProvider = (StorageVolumeProvider) p;
                Context context = storageVolumeProvider.context;
                StringBuilder sb2 = new StringBuilder();
                for (SavePathEntry savePathEntry : (List<SavePathEntry>) storageVolumeProvider.listStorageDirectories()) {
                    long j = savePathEntry.freeBytes;
                    // Free space is shown in whole mebibytes using integer division, so 5,242,880
                    // bytes gives "5". The value -1 shows as "?".
                    String valueOf = j == -1 ? "?" : String.valueOf(j / 1048576);
                    String str2 = savePathEntry.label;
                    String path = savePathEntry.file.getPath();
                    String str3 = savePathEntry.fat32Limit != null ? "FAT32 (файл до 4 ГБ), " : "";
                    // The status checks run in a fixed order: read-only wins over writable,
                    // writable wins over the firmware lock, and anything left over is reported as
                    // no access. A null lockReason adds no bracketed text.
                    if (savePathEntry.readOnly) {
                        str = "только чтение";
                    } else if (savePathEntry.writable) {
                        str = "запись есть";
                    } else if (savePathEntry.lockedByFirmware) {
                        StringBuilder sb3 = new StringBuilder("закрыт прошивкой: разрешение есть, запись не проходит");
                        String str4 = savePathEntry.lockReason;
                        sb3.append(str4 == null ? "" : StringOutline.concat(" (", str4, ")"));
                        str = sb3.toString();
                    } else {
                        str = "нет доступа";
                    }
                    sb2.append(str2 + ": " + path + ", свободно " + valueOf + " МБ, " + str3 + str);
                    sb2.append('\n');
                }
                // checkSelfPermission returns 0 when the permission is granted, which selects the
                // "present" wording.
                sb2.append("Разрешение на запись в память: ".concat(context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? "есть" : "нет"));
                sb2.append('\n');
                StorageManager storageManager = context.getSystemService(StorageManager.class);
                List<StorageVolume> storageVolumes = storageManager != null ? storageManager.getStorageVolumes() : null;
                if (storageVolumes == null) {
                    // A missing StorageManager or a null volume list falls back to e31.a, so the
                    // volume loop still gets an iterable.
                    storageVolumes = (List) e31.a;
                }
                for (StorageVolume storageVolume : storageVolumes) {
                    String description = storageVolume.getDescription(context);
                    String state = storageVolume.getState();
                    String uuid = storageVolume.getUuid();
                    boolean isRemovable = storageVolume.isRemovable();
                    boolean isPrimary = storageVolume.isPrimary();
                    StringBuilder sb4 = new StringBuilder("Том Android: ");
                    sb4.append(description);
                    sb4.append(", state=");
                    sb4.append(state);
                    sb4.append(", uuid=");
                    sb4.append(uuid);
                    sb4.append(", removable=");
                    sb4.append(isRemovable);
                    sb4.append(", primary=");
                    sb4.append(isPrimary);
                    sb2.append(sb4.toString());
                    sb2.append('\n');
                }
                Object mountLines;
                try {
                    mountLines = fa1.O(new File("/proc/self/mounts"));
                } catch (Throwable e) {
                    // Any failure while reading the mounts file is wrapped in uu3 and then
                    // replaced with e31.a, so this section simply adds nothing.
                    mountLines = new uu3(e);
                }
                if (mountLines instanceof uu3) {
                    mountLines = e31.a;
                }
                Iterable<String> list5 = (Iterable<String>) mountLines;
                ArrayList arrayList = new ArrayList(y50.d0(list5, 10));
                for (String str5 : list5) {
                    arrayList.add(nl4.g0(str5, new char[]{' '}));
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Lines with three or fewer space-separated fields are dropped, because the
                    // next step reads indices 0 to 3.
                    if (((List) next).size() > 3) {
                        arrayList2.add(next);
                    }
                }
                ArrayList arrayList3 = new ArrayList(y50.d0(arrayList2, 10));
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    List list6 = (List) it2.next();
                    // In /proc mounts, spaces inside a mount point are written as \040, so they
                    // are turned back into spaces here.
                    arrayList3.add(new MountEntry((String) list6.get(0), ul4.I((String) list6.get(1), "\\040", " "), (String) list6.get(2), (String) list6.get(3)));
                }
                ArrayList arrayList4 = new ArrayList();
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    MountEntry mountEntry = (MountEntry) next2;
                    String str6 = mountEntry.mountPoint;
                    // An entry is kept when its filesystem type is in removableFsTypes, or its
                    // mount point passes the "usb", "/mnt/media_rw" or "/storage" checks; all
                    // other entries are skipped.
                    if (!StorageVolumeProvider.removableFsTypes.contains(mountEntry.fsType)
                            && !nl4.N(str6, "usb", false) && !ul4.K(str6, "/mnt/media_rw", false) && !ul4.K(str6, "/storage", false)) {
                        continue;
                    }
                    arrayList4.add(next2);
                }
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    MountEntry mountEntry2 = (MountEntry) it4.next();
                    String options = nl4.p0(120, mountEntry2.options);
                    sb2.append("Монтирование: " + mountEntry2.device + " " + mountEntry2.mountPoint + " " + mountEntry2.fsType + " " + options);
                    sb2.append('\n');
                }
                Iterator it5 = mn2.J(new String[]{"/storage", "/mnt", "/mnt/usb", "/mnt/media_rw", "/mnt/other_sdcard", "/mnt/sdcard", "/mnt/iso", "/mnt/samba"}).iterator();
                while (it5.hasNext()) {
                    String str7 = (String) it5.next();
                    // File.list returns null for a path that is missing or unreadable, and such
                    // directories are left out of the report.
                    String[] list7 = new File(str7).list();
                    if (list7 != null) {
                        String[] sorted = list7;
                        if (sorted.length != 0) {
                            // The names are sorted on a copy, which keeps the listing order stable
                            // from run to run.
                            sorted = Arrays.copyOf(sorted, sorted.length);
                            if (sorted.length > 1) {
                                Arrays.sort(sorted);
                            }
                        }
                        List list8 = Arrays.asList(sorted);
                        list8.getClass();
                        sb2.append(str7 + ": " + x50.u0(list8, null, null, null, null, 63));
                        sb2.append('\n');
                    }
                }
                String sb5 = sb2.toString();
                sb5.getClass();
                return sb5;
            default:
                Object[] objArr = new Object[1];
                Display.Mode mode = (Display.Mode) p;
                objArr[0] = Float.valueOf(mode.getRefreshRate());
                return mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@" + String.format("%.2f", Arrays.copyOf(objArr, 1));
        }
    }
}
