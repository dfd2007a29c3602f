/*
 * Holds a name with its source; PATTERN's alternatives match a leading or trailing dot, or a
 * decimal or 0x-hex tail.
 */
package unnamed;

public final class NamePattern {
    public static final HlsRegex PATTERN = new HlsRegex("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");
    public final String name;
    public final NameSource source;

    public NamePattern(NameSource source, String name) {
        this.name = name;
        this.source = source;
    }
}
