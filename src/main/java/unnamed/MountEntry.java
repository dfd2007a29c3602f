package unnamed;

/** One line of /proc/self/mounts: device, mount point, file system type and options. */
public final class MountEntry {
    public final String device;
    public final String mountPoint;
    public final String fsType;
    public final String options;

    public MountEntry(String device, String mountPoint, String fsType, String options) {
        this.device = device;
        this.mountPoint = mountPoint;
        this.fsType = fsType;
        this.options = options;
    }
}
