/*
 * Wraps an Android RenderNode and keeps the drawing properties set on it as plain fields, which
 * callers change and then push to the node through the update methods. updateClipping,
 * updateLayerType, updatePivot and updatePosition each read several fields and make one or more
 * RenderNode calls, so a field change takes effect only once the matching update runs. Size is
 * stored as two float bit patterns packed into one long, shared by the pivot and position math.
 * The clip flags cache what the node was last given, so repeated updates skip unchanged calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class GraphicsLayerImpl {
    public final AmbientLight ambientLight;
    public final ShadowState shadowState;
    public Paint paint;
    public final RenderNode renderNode;
    public int left;
    public int top;
    /**
     * High 32 bits hold the width and low 32 bits the height, each as float bits; width 100 and
     * height 50 give a centre pivot of 50 and 25 before translation is added.
     */
    public long size;
    public Outline outline;
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;

    public float alpha;
    public boolean visible;
    public boolean clipEnabled;
    public float cameraAlpha;
    public float cameraRotation;
    public int compositingStrategy;
    public long transformOrigin;
    public float scaleX;
    public float scaleY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float shadowElevation;
    public long ambientShadowColor;
    public long spotShadowColor;
    public int translationX;
    public int translationY;
    public float cameraDistance;
    /**
     * Extra expansion applied to the painting bounding box on the right
     */
    public int extraRight;

    /**
     * Extra expansion applied to the painting bounding box on the bottom
     */
    public int extraBottom;
    public int layerType;
    public Matrix matrix;


    /**
     * Creates a RenderNode and sets default properties.
     */
    public GraphicsLayerImpl() {
        final AmbientLight ambientLight = new AmbientLight();
        final ShadowState shadowState = new ShadowState();
        this.ambientLight = ambientLight;
        this.shadowState = shadowState;
        this.renderNode = new RenderNode("graphicsLayer");
        this.size = 0L;
        this.renderNode.setClipToBounds(false);
        // Runs before paint is ever assigned, so the node starts with no compositing layer,
        // overlapping rendering on and a null paint.
        this.applyLayerType(this.renderNode, 0);
        this.alpha = 1.0f;
        this.compositingStrategy = 3;
        // Marker value: no explicit pivot, the center is used
        this.transformOrigin = 9205357640488583168L;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.spotShadowColor = this.ambientShadowColor = ColorDefaults.defaultShadow;
        this.cameraDistance = 8.0f;
        this.layerType = 0;
    }


    public final void updateClipping() {
        // Visible layers clip to bounds when clipping is off and to the outline when it is on;
        // hidden layers clip to neither.
        final boolean b = this.visible && !this.clipEnabled;
        final boolean b2 = this.visible && this.clipEnabled;
        final boolean clipToBounds = this.clipToBoundsApplied;
        final RenderNode renderNode = this.renderNode;
        if (b != clipToBounds) {
            this.clipToBoundsApplied = b;
            renderNode.setClipToBounds(b);
        }
        if (b2 != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = b2;
            renderNode.setClipToOutline(b2);
        }
    }

    public final void applyLayerType(final RenderNode renderNode, final int n) {
        if (n == 1) {
            renderNode.setUseCompositingLayer(true, this.paint);
            renderNode.setHasOverlappingRendering(true);
        } else if (n == 2) {
            renderNode.setUseCompositingLayer(false, this.paint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setUseCompositingLayer(false, this.paint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    public final void updateLayerType() {
        final int layerType = this.layerType;
        final RenderNode renderNode = this.renderNode;
        // Any compositing strategy other than the default 3, or any outline, forces mode 1
        // whatever layerType holds.
        if (layerType == 1 || this.compositingStrategy != 3 || this.outline != null) {
            this.applyLayerType(renderNode, 1);
        } else {
            this.applyLayerType(renderNode, layerType);
        }
    }

    public final void updatePivot() {
        final long transformOrigin = this.transformOrigin;
        final RenderNode renderNode = this.renderNode;
        // The mask drops the sign bit of each 32-bit half before comparing with the marker.
        if ((0x7fffffff7fffffffL & transformOrigin) == 9205357640488583168L) {
            // Pivot is center
            renderNode.setPivotX(Float.intBitsToFloat((int) (this.size >> 32)) / 2.0f + this.translationX);
            renderNode.setPivotY(Float.intBitsToFloat((int) (this.size & 0xffffffffL)) / 2.0f + this.translationY);
        } else {
            // Pivot is defined in pixels
            renderNode.setPivotX(Float.intBitsToFloat((int) (transformOrigin >> 32)) + this.translationX);
            renderNode.setPivotY(Float.intBitsToFloat((int) (this.transformOrigin & 0xffffffffL)) + this.translationY);
        }
    }

    public final void updatePosition() {
        final int left = this.left;
        final int n = left - this.translationX;
        final int n2 = this.top - this.translationY;
        // Right and bottom add the width or height plus the extra expansion to left and top; left
        // 10, translationX 4, width 100 and extraRight 2 give left 6 and right 112.
        final int n3 = left + (int) Float.intBitsToFloat((int) (this.size >> 32)) + this.extraRight;
        final int n4 = this.top + (int) Float.intBitsToFloat((int) (this.size & 0xffffffffL)) + this.extraBottom;
        this.renderNode.setPosition(n, n2, n3, n4);
    }

}
