// Stand-in for media3's Cue.Builder under the renamed name Cue: the fields that WebVTT's cue
// builder fills.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue {
    public Layout.Alignment textAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public int verticalType;
    public CharSequence text;
    public Bitmap bitmap;
}
