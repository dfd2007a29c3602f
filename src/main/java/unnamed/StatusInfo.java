package unnamed;

/** A source row's status as the sources list shows it: its ping, whether it is offline, its name, link and id. */
public interface StatusInfo {
    Integer getPing();

    boolean isOffline();

    String getName();

    String getUrl();

    String getId();

    /** The same status with a fresh probe. */
    StatusInfo withProbe();
}
