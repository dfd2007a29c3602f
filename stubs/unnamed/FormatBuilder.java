// Stand-in for media3's Format.Builder under the renamed name FormatBuilder (the fields the MPEG-2
// reader sets).
package unnamed;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String containerMimeType;
    public int width;
    public int height;
    public float pixelWidthHeightRatio;
    public List<byte[]> initializationData;
}
