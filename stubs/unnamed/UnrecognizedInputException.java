// Stand-in for media3's Loader.UnexpectedLoaderException under the renamed name UnrecognizedInputException.
package unnamed;

import java.io.IOException;

public class UnrecognizedInputException extends IOException {
}
