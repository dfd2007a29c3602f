// Stand-in for media3's FileDataSource.FileDataSourceException for a missing file under the renamed name ResourceNotFoundException.
package unnamed;

import java.io.IOException;

public class ResourceNotFoundException extends IOException {
}
