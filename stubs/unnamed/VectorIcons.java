// Stand-ins for Compose's vector icons as the label lambdas (ActionLambda, ContentSwitchLambda) build
// and show them, on the plain renderer, which draws nothing: ImageVector (VectorIcon, cw1), its
// Builder (VectorIconBuilder, bw1), PathBuilder (VectorPathBuilder, sl1; the path's commands are
// kept by name), SolidColor (SolidFill, ze4), the fill type and default colour, the cached icons
// (IconCache, fw3), Icon (tu1.a), Text (lu4.b), the Icons getters (AppIcons, jp3, d12, zo3, ka0,
// mo3, and vm3.h, ar.H), Modifier.size (zb4.j), Modifier.Companion (xs2.b), LocalContentColor (n60.a
// with its Color, l60), Unit (s85) and the composer under the name qi1.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Icons built here keep only their name, because the builders drop sizes, viewport, tint and
 * paths, and each icon getter returns a named icon, unlike Compose, whose ImageVector carries
 * drawable path data.
 */
class VectorIcon {
    final String name;

    VectorIcon(String name) {
        this.name = name;
    }

    static VectorIcon named(String name) {
        return new cw1(name);
    }

    @Override
    public String toString() {
        return name;
    }
}

final class cw1 extends VectorIcon {
    cw1(String name) {
        super(name);
    }
}

class VectorIconBuilder {
    final String name;

    /**
     * Every argument except name is ignored, unlike Compose's ImageVector.Builder, which keeps the
     * sizes, viewport, tint, blend mode and mirroring for the built vector.
     */
    VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int mask) {
        this.name = name;
    }

    /**
     * Adds nothing, unlike Compose's addPath, which appends the path with its fill to the image
     * being built.
     */
    static void addPath(VectorIconBuilder builder, List nodes, Object fill) {
    }

    VectorIcon build() {
        return VectorIcon.named(name);
    }
}

final class bw1 extends VectorIconBuilder {
    bw1(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror,
            int mask) {
        super(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask);
    }

    static void a(VectorIconBuilder builder, List nodes, Object fill) {
        addPath(builder, nodes, fill);
    }

    cw1 b() {
        return new cw1(name);
    }
}

/**
 * Each command records only its letter and drops its coordinates, unlike Compose's PathBuilder,
 * whose nodes keep the numbers.
 */
class VectorPathBuilder {
    final List<String> nodes = new ArrayList<>();

    void moveTo(float x, float y) {
        nodes.add("M");
    }

    void lineTo(float x, float y) {
        nodes.add("L");
    }

    void horizontalLineToRelative(float dx) {
        nodes.add("h");
    }

    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add("C");
    }

    void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add("c");
    }

    void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        nodes.add("S");
    }

    void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        nodes.add("s");
    }

    void close() {
        nodes.add("Z");
    }
}

final class sl1 extends VectorPathBuilder {
    final List<String> a = nodes;

    void h(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
    }

    void i(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    void r(float dx1, float dy1, float dx2, float dy2) {
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    void q(float x1, float y1, float x2, float y2) {
        reflectiveCurveTo(x1, y1, x2, y2);
    }

    void p(float x, float y) {
        moveTo(x, y);
    }

    void g() {
        close();
    }
}

final class PathFactory {
    static VectorPathBuilder startAt(float x, float y) {
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(x, y);
        return path;
    }
}

class SolidFill {
    final long color;

    SolidFill(long color) {
        this.color = color;
    }
}

final class ze4 extends SolidFill {
    /** The colour (Color.Unspecified is 16). */
    final long a;

    ze4(long color) {
        super(color);
        this.a = color;
    }
}

final class ColorConstants {
    static final long DEFAULT = e60.b;
    /** Color.Black, packed (the settings icons' fill). */
    static final long BLACK = 0xFF000000L << 32;
}

final class VectorDefaults {
    static final int FILL_TYPE = 0;
    static final int DEFAULT_FILL_TYPE = FILL_TYPE;    static final int defaultFillType = FILL_TYPE;

}

final class tb5 {
    static final int a = 0;
}

final class IconCache {
    static VectorIcon listIcon;
}

final class fw3 {
    static cw1 K;

    /** launch$default. */
    static Object M(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    static Object M(jg0 scope, kotlin.coroutines.CoroutineContext context, mg0 start, Function2 block, int mask) {
        return CoroutineBuilders.launch((kotlinx.coroutines.CoroutineScope) scope, context, start.start, block, mask);
    }
}

final class AppIcons {
    static VectorIcon refreshIcon() {
        return VectorIcon.named("Refresh");
    }
}

final class jp3 {
    static VectorIcon w() {
        return VectorIcon.named("Search");
    }

    /** HttpClientCall.save() (VideoLoader kind 2), run to its end: a Java name can't suspend. */
    static io.ktor.client.call.HttpClientCall G(io.ktor.client.call.HttpClientCall call) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> io.ktor.client.call.SavedCallKt.save(call, continuation));
    }
}

final class d12 {
    /** Arrangements: b SpaceBetween, d Top, f SpaceBetween of the range labels. */
    static final rg b = new rg();
    static final rg d = new rg();
    static final rg f = new rg();
    /** The labelled item (ComposeBlock kind 4). */
    static final ItemWithLabel k = new ItemWithLabel();

    static VectorIcon s() {
        return VectorIcon.named("ArrowBack");
    }
}

final class zo3 {
    static VectorIcon q() {
        return VectorIcon.named("MoreVert");
    }

    /** kotlin's ResultKt.throwOnFailure. */
    static void H(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

final class ka0 {
    static VectorIcon z() {
        return VectorIcon.named("PlayArrow");
    }
}

final class mo3 {
    static VectorIcon n() {
        return VectorIcon.named("Share");
    }
}

final class tu1 {
    static void a(Object icon, String contentDescription, UiModifier modifier, long tint, qi1 composer, int changed, int mask) {
        IconViews.icon(icon, contentDescription, modifier, tint, (Composer) composer, changed, mask);
    }
}

final class lu4 {
    static void b(String text, UiModifier modifier, long color, Object autoSize, long fontSize, Object fontWeight, long letterSpacing,
            Object decoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, qi1 composer, int changed, int changed1, int mask) {
        TextComposables.text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, decoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, (Composer) composer, changed, changed1, mask);
    }
}

final class zb4 {
    /** fillMaxWidth's element and fillMaxWidth(fraction): nothing is measured. */
    static final ha1 c = new ha1();

    /**
     * Returns the modifier unchanged for any fraction, unlike Compose's fillMaxWidth, which adds a
     * width constraint.
     */
    static UiModifier c(at2 modifier, float fraction) {
        return (UiModifier) modifier;
    }

    /**
     * Returns the same modifier, unlike Compose's Modifier.size, which adds a fixed size.
     */
    static UiModifier j(UiModifier modifier, float size) {
        return modifier;
    }
}

final class xs2 extends ModifierCompanion {
    static final xs2 b = new xs2();
}

final class l60 {
    final long a;
    /** The secondary text colour. */
    long s;

    l60(long a) {
        this.a = a;
    }
}

final class n60 {
    static final m11 a = new m11(() -> new l60(e60.b));
}
