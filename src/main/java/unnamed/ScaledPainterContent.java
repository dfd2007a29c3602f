/*
 * Content for a constraints-aware box that sizes a painter from the space available and its
 * intrinsic size, then draws it. The packed intrinsic size is unpacked, sent with the box's
 * maximum width and height to LayoutUtils.computeScaledSize, and the result becomes a size
 * modifier passed to Invalidator.draw. When fitToBounds is set, the stored scale mode and alpha
 * are replaced by FitMode.FIT and 1.
 */
package unnamed;

public final class ScaledPainterContent implements ContentLambda {
    public final SizeHolder intrinsicSize;
    public final boolean fitToBounds;
    public final FitMode contentScale;
    public final float alpha;
    public final ViewTagHolder painter;

    public ScaledPainterContent(SizeHolder intrinsicSize, boolean fitToBounds, FitMode contentScale, float alpha,
            ViewTagHolder painter) {
        this.intrinsicSize = intrinsicSize;
        this.fitToBounds = fitToBounds;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.painter = painter;
    }

    @Override // unnamed.ContentLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope BoxWithConstraints = (ConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // When bits 1 and 2 are both clear, they are filled from whether the scope changed: 4 if
        // it did, 2 if not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // For example, flags 2 give 2 & 19 = 2, which differs from 18, so the second argument is
        // true; flags 18 make it false.
        if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        float maxWidth = BoxWithConstraints.getMaxWidth();
        float maxHeight = BoxWithConstraints.getMaxHeight();
        SizeHolder size = this.intrinsicSize;
        // The size is packed as two floats: width in the high 32 bits, height in the low 32 bits.
        float intrinsicWidth = size != null ? Float.intBitsToFloat((int) (size.packedValue >> 32)) : 0.0f;
        // The mask keeps only the low 32 bits before the int cast, so the width bits cannot leak
        // into the height.
        float intrinsicHeight = size != null ? Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) : 0.0f;
        ScaledSize scaledSize = LayoutUtils.computeScaledSize(maxWidth, maxHeight, intrinsicWidth, intrinsicHeight,
                this.fitToBounds ? FitMode.FIT : this.contentScale, this.fitToBounds ? 1.0f : this.alpha);
        UiModifier sizeModifier = Geometry.size(Alignments.modifier, scaledSize.width, scaledSize.height);
        Invalidator.draw(this.painter, sizeModifier, 0, composer, 0);
        return UnitValue.INSTANCE;
    }
}
