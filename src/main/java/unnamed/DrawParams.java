/*
 * Mutable holder of the density, layout direction, canvas and packed size used for drawing, with
 * equality over all four fields.
 */
package unnamed;

public final class DrawParams
{
    public Density density;
    public t62 layoutDirection;
    public Canvas canvas;
    public long size;

    @Override
    public final boolean equals(final Object o) {
        // Size is compared through SizeUtils.equalsLong and layoutDirection by reference; density
        // and canvas go through ObjectsUtil.equal.
        return this == o || (o instanceof DrawParams && ObjectsUtil.equal(this.density, ((DrawParams)o).density) && this.layoutDirection == ((DrawParams)o).layoutDirection && ObjectsUtil.equal(this.canvas, ((DrawParams)o).canvas) && SizeUtils.equalsLong(this.size, ((DrawParams)o).size));
    }
    
    @Override
    public final int hashCode() {
        // Combines the four fields with multiplier 31 in declaration order; it dereferences
        // density, layoutDirection and canvas, so these must be set before hashing.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + this.density.hashCode() * 31) * 31)) * 31);
    }
    
    @Override
    public final String toString() {
        final String s = "DrawParams(density=";
        final Density density = this.density;
        final String s2 = ", layoutDirection=";
        final t62 layoutDirection = this.layoutDirection;
        final String s3 = ", canvas=";
        final Canvas canvas = this.canvas;
        final String s4 = ", size=";
        final long size = this.size;
        final String sizeText = SizeUtils.toDisplayString(size);
        return s + density + s2 + layoutDirection + s3 + canvas + s4 + sizeText + ")";
    }
}
