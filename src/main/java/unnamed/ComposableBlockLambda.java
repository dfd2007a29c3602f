/*
 * Bundles several Compose-style three-argument lambdas into one class, and the byte given to the
 * constructor picks which body runs. Kinds 0, 1 and 4 are layout measure blocks: each measures one
 * child and reports a size. Kinds 2 and 3 build a drawing modifier from remembered state. Every
 * other kind emits a small piece of row, column or lazy-item content and returns Unit, following
 * one pattern: check the invocation flags, then either emit a label, icon or spacer or skip to the
 * group end. Kinds 8 and 23 build their vector icon once and cache it in a static field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ComposableBlockLambda implements ContentLambda {

    // Selects which of the bundled lambdas this instance runs.
    public final byte kind;

    /**
     * Any byte is accepted. Values 0 to 28 pick a dedicated branch in invoke, and all other values
     * fall through to the default branch.
     */
    public ComposableBlockLambda(byte b) {
        this.kind = b;
    }

    /**
     * The meaning of the three arguments depends on kind. Measure kinds take a scope, a measurable
     * and boxed constraints. Modifier kinds take a modifier, the composer and a boxed int. Content
     * kinds take a scope, the composer and boxed flags. An argument of the wrong type fails at its
     * cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) first;
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) second;
                // The constraints are unwrapped to their packed long so they can be adjusted and
                // passed to measure.
                long constraints = ((Constraints) third).value;
                // The scope converts ten units to whole pixels, and the result serves as the
                // padding on each side.
                int padding = measureScope.roundToPx(10.0F);
                // The child is measured with constraints passed through offset with 2 × padding
                // horizontally and 0 vertically. The reported width then removes that extra again:
                // with 25 px padding and a child 300 px wide, this node reports 250 px wide and
                // the child's height.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(padding * 2, 0, constraints));
                int width = placeable.width - (padding * 2);
                int height = placeable.height;
                // Placement is handed to an OffsetPlacementLambda that holds the child and the
                // padding. It gets kind 1 here and kind 0 in the vertical branch.
                return measureScope.layout(width, height, EmptyMap.INSTANCE, new OffsetPlacementLambda(placeable, padding, (byte) 1));
            }
            case 1: {
                MeasureScope measureScope = (MeasureScope) first;
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) second;
                long constraints = ((Constraints) third).value;
                int padding = measureScope.roundToPx(10.0F);
                // Mirrors kind 0 on the vertical axis: only the height budget is offset by 2 ×
                // padding, and the reported height removes it again. For example, a 120 px tall
                // child with 10 px padding reports 100 px.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(0, padding * 2, constraints));
                int width = placeable.width;
                int height = placeable.height - (padding * 2);
                return measureScope.layout(width, height, EmptyMap.INSTANCE, new OffsetPlacementLambda(placeable, padding, (byte) 0));
            }
            case 2: {
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                // Opens a replace group with a fixed key. Every path through this branch reaches
                // endGroup before returning, which keeps the composer's group nesting balanced.
                composer.startReplaceGroup(-1673755626);
                // Reads the enabled flag from the composition local and turns it into a remembered
                // animated state.
                boolean enabled = ((Boolean) composer.consume(Animations.LOCAL_ENABLED)).booleanValue();
                AnimatedState state = Animations.rememberState(enabled, composer);
                // The non-short-circuit | makes both changed calls run on every pass, so the
                // composer sees the same sequence of checks each time. With || the second check
                // would be skipped whenever the first reported a change.
                boolean invalid = composer.changed(4) | composer.changed(3);
                // This is the remembered slot for the particle list. EMPTY means nothing has been
                // stored yet, so the list is built on the first composition and afterwards only
                // when a key changed.
                Object particles = composer.rememberedValue();
                EmptyMarker empty = ComposerCompanion.EMPTY;
                if (invalid || particles == empty) {
                    // Builds four particles. Each is a triple of two floats from nextFloat and a
                    // third nextFloat scaled by 6.2832.
                    ArrayList created = new ArrayList(4);
                    // Fixed seed, so the particles start at the same places every time.
                    SeededRandom random = new SeededRandom();
                    random.x = 22051;
                    random.y = 0;
                    random.z = 0;
                    random.w = 0;
                    random.v = -22052;
                    random.addend = 22580224;
                    // The first 64 outputs are drawn and discarded before any particle value is
                    // taken.
                    for (int i = 0; i < 64; i++) {
                        random.nextInt();
                    }
                    for (int i = 0; i < 4; i++) {
                        created.add(new ValueTriple(Float.valueOf(random.nextFloat()), Float.valueOf(random.nextFloat()), Float.valueOf(random.nextFloat() * 6.2832F)));
                    }
                    particles = created;
                    composer.updateRememberedValue(particles);
                }
                List list = (List) particles;
                // The draw lambda is rebuilt when the animated state object or the list instance
                // changes. Again | is used, so both checks always run.
                boolean changed = composer.changedObject(state) | composer.changedInstance(list);
                Object drawer = composer.rememberedValue();
                if (changed || drawer == empty) {
                    drawer = new DrawLambda(state, list, (byte) 1);
                    composer.updateRememberedValue(drawer);
                }
                // drawBehind attaches the remembered drawer to the incoming modifier. Nothing is
                // drawn at this point; the result is only a modifier.
                Modifier result = ListFactory.drawBehind(modifier, (ActionHandler) drawer);
                composer.endGroup(false);
                return result;
            }
            case 3: {
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                // Uses a different group key from kind 2 but follows the same start/end pairing.
                composer.startReplaceGroup(-525228351);
                // The result stays the empty modifier when the enabled flag is false. Only the
                // enabled path builds on the incoming modifier.
                Modifier result = EmptyModifier.INSTANCE;
                if (((Boolean) composer.consume(Animations.LOCAL_ENABLED)).booleanValue()) {
                    // Unlike kind 2, the state is always created with true, because this path runs
                    // only when enabled.
                    AnimatedState state = Animations.rememberState(true, composer);
                    Object layer = composer.rememberedValue();
                    // The layer lambda has no change keys. It is created the first time the slot
                    // is empty and reused on every later pass.
                    if (layer == ComposerCompanion.EMPTY) {
                        layer = new SharedLambda((byte) 3);
                        composer.updateRememberedValue(layer);
                    }
                    Modifier layered = LayerModifiers.graphicsLayer(modifier, (ActionHandler) layer);
                    // The constants 6000 and 0.75F go through changed checks alongside the state,
                    // so they are part of the drawer's keys. Being constants, they never differ
                    // between passes.
                    boolean changed = composer.changedObject(state) | composer.changed(6000) | composer.changedFloat(0.75F);
                    Object drawer = composer.rememberedValue();
                    if (changed || drawer == ComposerCompanion.EMPTY) {
                        // The drawer is rebuilt only when the state object changed or the slot is
                        // still empty.
                        drawer = new StateLambda(state, (byte) 0);
                        composer.updateRememberedValue(drawer);
                    }
                    // The graphics layer is applied first, and the drawer is chained after it in
                    // the returned modifier.
                    result = ListFactory.drawWithContent(layered, (ActionHandler) drawer);
                }
                composer.endGroup(false);
                return result;
            }
            case 4: {
                MeasureScope measureScope = (MeasureScope) first;
                // Measures the child with the incoming constraints unchanged and reports exactly
                // its size.
                Placeable placeable = ((IntrinsicMeasurable) second).measure(((Constraints) third).value);
                // Unlike kinds 0 and 1, this branch uses layoutWithRulers. It passes a
                // SharedLambda of kind 27 for the rulers and a PlaceableLambda of kind 3 to place
                // the child.
                return measureScope.layoutWithRulers(placeable.width, placeable.height, EmptyMap.INSTANCE, new SharedLambda((byte) 27), new PlaceableLambda(placeable, (byte) 3));
            }
            case 5: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                // getClass acts as a null check: a null scope throws NullPointerException before
                // anything is emitted. The scope is not used otherwise.
                scope.getClass();
                // The first argument is flags & 1. The second is false only when bit 4 is set and
                // bit 0 is clear: flags 16 gives 16 & 17 = 16, so false, while 0 or 17 give true.
                // When shouldExecute returns false, skipToGroupEnd runs instead of emitting
                // content.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Emits one fixed label with default styling. The trailing 6, 0 and 262142 are
                    // passed through unchanged, the same as in the other plain label kinds.
                    TextComposables.text("Сбросить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                // Content kinds return Unit because the caller expects a Kotlin function result,
                // not a value.
                return Unit.INSTANCE;
            }
            // Follows the same flag check and skip path as kind 5, with a different label.
            case 6: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Применить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LazyItemScope scope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Kind 7 runs in a lazy item scope and emits a placeholder padded by 16 units
                    // instead of text.
                    FontLoader.placeholder(FontLoader.padding(EmptyModifier.INSTANCE, 16.0F), composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Ещё", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    // The chevron icon is cached in a static field. The first run builds it from
                    // path data and stores it, and later runs reuse the stored image.
                    VectorImage vectorImage = CoroutineBuilders.chevronRight;
                    if (vectorImage == null) {
                        // Declares a 24 by 24 size and viewport, and the path coordinates below
                        // are in those units.
                        VectorBuilder vectorBuilder = new VectorBuilder("Rounded.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush solidBrush = new SolidBrush(ColorConstants.BLACK);
                        // The outline starts at (9.29, 6.71) and is closed after a series of
                        // relative curves and lines.
                        PathBuilder pathBuilder = StringBuilderUtils.startPath(9.29f, 6.71f);
                        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.lineTo(13.17f, 12.0f);
                        pathBuilder.lineToRelative(-3.88f, 3.88f);
                        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        pathBuilder.lineToRelative(4.59f, -4.59f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.lineTo(10.7f, 6.7f);
                        pathBuilder.curveToRelative(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f);
                        pathBuilder.close();
                        // The finished path nodes are added with a solid black brush, and build
                        // produces the image that gets cached.
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
                        vectorImage = vectorBuilder.build();
                        CoroutineBuilders.chevronRight = vectorImage;
                    }
                    // The icon is emitted after the label and is given no content description.
                    IconComposables.icon(vectorImage, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Emits the icon, an 8-unit spacer and then the label, in that order.
                    IconComposables.icon(IconSet.refresh(), null, null, 0L, composer, 48, 12);
                    MathKt.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 8.0F));
                    TextComposables.text("Повторить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ColoredScope scope = (ColoredScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                // Kind 10 computes its own dirty flags. When bits 1–2 (mask 6) of the incoming
                // flags are empty, it adds 4 if changedObject reports the scope changed and 2 if
                // not. Otherwise the caller's flags are used as given. For example, flags 0 with
                // an unchanged scope gives 2.
                int dirty = (flags & 6) == 0 ? flags | (true != composer.changedObject(scope) ? 2 : 4) : flags;
                // The second argument is false only when dirty has bits 4 and 1 set and bit 0
                // clear. Flags 16 with an unchanged scope gives dirty 18, and 18 & 19 = 18, so
                // false. With a changed scope dirty is 20, and 20 & 19 = 16, so true.
                if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
                    // Draws a full-width box of the divider thickness, padded using
                    // DividerDefaults.PADDING and filled with the scope's color in the shared
                    // shape.
                    BoxComposables.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(FontLoader.paddingDefault(EmptyModifier.INSTANCE, 0.0F, DividerDefaults.PADDING, 1), 1.0F), DividerDefaults.THICKNESS), scope.color, CoroutineBuilders.shape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Emits the same label as kind 16; the two kinds differ only in their number.
            case 11: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Удалить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Отмена", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Открыть видеофайл", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Пауза", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Продолжить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Удалить", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Выбрать другую папку…", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Kind 18 runs in a column scope and emits an indicator instead of text.
                    CoroutineUtils.indicator(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Назад к файлам", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Назад", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Like kind 9, but the icon gets a size modifier of 18 units, and its trailing
                    // values differ accordingly.
                    IconComposables.icon(IconSet.refresh(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 18.0F), 0L, composer, 432, 8);
                    MathKt.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 8.0F));
                    TextComposables.text("Обновить код", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Войти по коду доступа", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Uses the same lazy static cache as kind 8, held in FlowUtils.skipNext.
                    VectorImage vectorImage = FlowUtils.skipNext;
                    if (vectorImage == null) {
                        VectorBuilder vectorBuilder = new VectorBuilder("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush solidBrush = new SolidBrush(ColorConstants.BLACK);
                        // Unlike kind 8, the builder is created directly and each sub-path is
                        // started with moveTo. This path has two closed sub-paths.
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(7.58f, 16.89f);
                        pathBuilder.lineToRelative(5.77f, -4.07f);
                        pathBuilder.curveToRelative(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f);
                        pathBuilder.lineTo(7.58f, 7.11f);
                        pathBuilder.curveTo(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f);
                        pathBuilder.verticalLineToRelative(8.14f);
                        pathBuilder.curveToRelative(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0f, 7.0f);
                        pathBuilder.verticalLineToRelative(10.0f);
                        pathBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.close();
                        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidBrush);
                        vectorImage = vectorBuilder.build();
                        FlowUtils.skipNext = vectorImage;
                    }
                    IconComposables.icon(vectorImage, null, null, 0L, composer, 48, 12);
                    // Uses a 6-unit spacer, narrower than the 8 units in kinds 9 and 21.
                    MathKt.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 6.0F));
                    TextComposables.text("Следующая серия", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Обновить список", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("− Раньше", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Позже +", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // This is the only text call here that is given a modifier (20 units of
                    // padding), and its trailing values differ from the plain label kinds.
                    TextComposables.text("В этом источнике нет доступных субтитров", FontLoader.padding(EmptyModifier.INSTANCE, 20.0F), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Другой источник", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any kind outside 0 to 28, and emits the same label as kind 20.
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    TextComposables.text("Назад", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
