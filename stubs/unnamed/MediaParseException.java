// Stand-in for media3's ParserException under the renamed name MediaParseException.
package unnamed;

import java.io.IOException;

public class MediaParseException extends IOException {
}
