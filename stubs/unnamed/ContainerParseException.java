// Stand-in for media3's ParserException as an extractor read throws it under the renamed name ContainerParseException.
package unnamed;

import java.io.IOException;

public class ContainerParseException extends IOException {
    public ContainerParseException(Throwable cause) {
        super(cause);
    }
}
