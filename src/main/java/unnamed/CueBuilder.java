/*
 * Collects WebVTT cue settings in public fields. build() fills an unset position and position
 * anchor from the text alignment, converts the alignment and line values, and caps the size by the
 * room left beside the anchor. -3.4028235E38F marks line and textPosition as unset, and
 * Integer.MIN_VALUE does the same for positionAnchor.
 */
package unnamed;

import android.text.Layout;

/**
 * Collects the properties of a WebVTT cue and builds a {@link Cue} from them.
 */
public final class CueBuilder {
    public CharSequence text;
    public long startTimeUs = 0L;
    public long endTimeUs = 0L;
    public int textAlignment = 2;

    public float line = -3.4028235E38F;

    public boolean snapToLines = true;
    public int lineAnchor = 0;

    public float textPosition = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0F;
    public int verticalType = Integer.MIN_VALUE;


    // Builds a new Cue instance with the current state.
    public final Cue build() {
        float adjustedPosition = textPosition;

        // An unset position follows the alignment: 4 gives 0.0, 5 gives 1.0, and anything else
        // gives 0.5.
        if (adjustedPosition == -3.4028235E38F) {
            switch (textAlignment) {
                case 4:
                    adjustedPosition = 0.0f;
                    break;
                case 5:
                    adjustedPosition = 1.0f;
                    break;
                default:
                    adjustedPosition = 0.5f;
                    break;
            }
        }

        int anchor = positionAnchor;
        // An unset anchor also follows the alignment: 1 or 4 gives anchor 0, 3 or 5 gives 2, and
        // any other value gives 1.
        if (anchor == Integer.MIN_VALUE) {
            switch (textAlignment) {
                case 1:
                case 4:
                    anchor = 0;
                    break;
                case 3:
                case 5:
                    anchor = 2;
                    break;
                default:
                    anchor = 1;
                    break;
            }
        }

        Cue cue = new Cue();
        cue.textAlignment = convertTextAlignment(textAlignment);
        int lineType = snapToLines ? 1 : 0;
        cue.line = adjustLinePosition(line, snapToLines);
        cue.lineType = lineType;
        cue.lineAnchor = lineAnchor;
        cue.position = adjustedPosition;
        cue.positionAnchor = anchor;

        // the space left between the position and the edge the cue grows towards
        float adjustedSize;
        // Example: anchor 1 at position 0.7 leaves (1 - 0.7) * 2 = 0.6, so a requested size of 1.0
        // becomes 0.6; anchor 0 at position 0.2 allows 0.8.
        switch (anchor) {
            case 0:
                adjustedSize = 1.0f - adjustedPosition;
                break;
            case 1:
                if (adjustedPosition <= 0.5f) {
                    adjustedSize = adjustedPosition * 2.0f;
                } else {
                    adjustedSize = (1.0f - adjustedPosition) * 2.0f;
                }
                break;
            case 2:
                adjustedSize = adjustedPosition;
                break;
            default:
                // Reached only when positionAnchor was set to a value other than 0, 1 or 2; if
                // Assertions.fail returns, build() gives null.
                Assertions.fail(String.valueOf(anchor));
                return null;
        }
        cue.size = Math.min(size, adjustedSize);
        cue.verticalType = verticalType;

        // A null text leaves the cue's text and bitmap as they were.
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }

        return cue;
    }

    /**
     * Maps 1 and 4 to ALIGN_NORMAL, 2 to ALIGN_CENTER, and 3 and 5 to ALIGN_OPPOSITE; any other
     * value logs a warning and yields null.
     */
    private Layout.Alignment convertTextAlignment(int internalAlignment) {
        Layout.Alignment result;
        switch (internalAlignment) {
            case 1:
                result = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                result = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
                result = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 4:
                result = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 5:
                result = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                MessageUtils.warn("Unknown textAlignment: ", internalAlignment, "WebvttCueParser");
                result = null;
                break;
        }
        return result;
    }

    private float adjustLinePosition(float lineValue, boolean isSnapToLinesEnabled) {
        // An unset line stays unset when snapping to lines and becomes 1.0 otherwise. A set line
        // is kept when snapping, or when it lies within 0 to 1. A non-snapped line outside that
        // range is replaced by 1.0, so both -0.2 and 1.5 give 1.0.
        if (lineValue == -3.4028235E38F || isSnapToLinesEnabled || !(lineValue < 0.0f) && !(lineValue > 1.0f)) {
            if (lineValue != -3.4028235E38F) {
                return lineValue;
            } else {
                if (isSnapToLinesEnabled) {
                    return -3.4028235E38F;
                } else {
                    return 1.0f;
                }
            }
        } else {
            return 1.0f;
        }
    }
}
