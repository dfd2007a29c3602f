// Stand-in for the flag set of a library's view tag (renamed TagFlags); isSet tests one flag.
package unnamed;

public interface TagFlags {
    boolean isSet(int flag);
}
