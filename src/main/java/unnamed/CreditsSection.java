/*
 * Composable content for one section of a details screen, chosen by $type. Type 0 lists directors,
 * 1 lists the cast, and any other value shows similar titles in a horizontal row. Each branch
 * emits a box layout node with top padding and fills it with the titled list or row. The click
 * handler is wrapped in a ForwardingHandler that is remembered and rebuilt only when the handler
 * changes. The three branches are identical apart from the session list, the tag byte given to
 * ForwardingHandler, and the heading text.
 */
package unnamed;

import java.util.List;

public final class CreditsSection implements ContentLambda {
    public final ScreenSession credits;
    public final ActionHandler onClick;
    /**
     * Fixed at construction and selects the branch in invoke: 0 directors, 1 cast, anything else
     * similar titles.
     */
    public final byte $type;

    public CreditsSection(ScreenSession credits, ActionHandler onClick, byte type) {
        this.$type = type;
        this.credits = credits;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
        byte b = $type;
        Object unit = UnitResult.INSTANCE;
        Object empty = SlotDefaults.EMPTY;
        // Node factory that createNode uses when the composer is inserting rather than reusing a
        // node.
        kotlin.jvm.functions.Function0 restartMarker = LayoutNodes.factory;
        ActionHandler handler = this.onClick;
        ScreenSession session = this.credits;
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedFlags;
                // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear, for
                // example 16 or 18. Together with bit 0 this lets the composer decide whether to
                // run the body. Otherwise skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // a padded box node that holds the section
                    UiModifier padded = FontLoader.padding(ModifierRoot.INSTANCE, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy c = BoxLayout.measurePolicy(JobKey.defaultAlignment, false);
                    // The compound key hash, current locals and materialized modifier are captured
                    // before the node is started, because the setters below write them into that
                    // node.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentScopeInfo = composer.currentLocals();
                    UiModifier styledModifier = LazyHelper.materialize(composer, padded);
                    NodeSetters.INSTANCE.getClass();
                    composer.startReusableNode();
                    // On the first composition a new node is created from the factory; on
                    // recomposition the existing node is reused and only updated by the setters.
                    if (composer.inserting) {
                        composer.createNode(restartMarker);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ReportStream.measurePolicySetter, composer, c);
                    NodeUpdater.set(ReportStream.localsSetter, composer, currentScopeInfo);
                    NodeUpdater.set(ReportStream.keyHashSetter, composer, Integer.valueOf(hashCode));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(ReportStream.modifierSetter, composer, styledModifier);
                    List list = session.directors;
                    boolean f = composer.changed(handler);
                    Object obj = composer.rememberedValue();
                    // The wrapper is rebuilt when the handler changed or nothing has been
                    // remembered yet. Otherwise the list receives the same callback object across
                    // recompositions.
                    if (f || obj == empty) {
                        // The byte is a tag passed to ForwardingHandler; the three branches use 5,
                        // 6 and 7.
                        obj = new ForwardingHandler(handler, (byte) 5);
                        composer.updateRememberedValue(obj);
                    }
                    FileUtils2.titledList("Режиссёры", list, (ActionHandler) obj, composer, 6);
                    // Closes the node opened by startReusableNode. Each branch that starts a node
                    // also ends it before returning.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same node setup as case 0, but for session.cast, with heading "Актёры" and wrapper
            // tag 6.
            case 1: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedFlags;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    UiModifier padded = FontLoader.padding(ModifierRoot.INSTANCE, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy c = BoxLayout.measurePolicy(JobKey.defaultAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentScopeInfo = composer.currentLocals();
                    UiModifier styledModifier = LazyHelper.materialize(composer, padded);
                    NodeSetters.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(restartMarker);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ReportStream.measurePolicySetter, composer, c);
                    NodeUpdater.set(ReportStream.localsSetter, composer, currentScopeInfo);
                    NodeUpdater.set(ReportStream.keyHashSetter, composer, Integer.valueOf(hashCode));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(ReportStream.modifierSetter, composer, styledModifier);
                    List list = session.cast;
                    boolean f = composer.changed(handler);
                    Object obj = composer.rememberedValue();
                    if (f || obj == empty) {
                        obj = new ForwardingHandler(handler, (byte) 6);
                        composer.updateRememberedValue(obj);
                    }
                    FileUtils2.titledList("Актёры", list, (ActionHandler) obj, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any other $type value: similar titles shown with titledRow under heading "Похожие",
            // with tag 7. null and 0.0f are passed for its extra parameters.
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedFlags;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    UiModifier padded = FontLoader.padding(ModifierRoot.INSTANCE, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy c = BoxLayout.measurePolicy(JobKey.defaultAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentScopeInfo = composer.currentLocals();
                    UiModifier styledModifier = LazyHelper.materialize(composer, padded);
                    NodeSetters.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(restartMarker);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ReportStream.measurePolicySetter, composer, c);
                    NodeUpdater.set(ReportStream.localsSetter, composer, currentScopeInfo);
                    NodeUpdater.set(ReportStream.keyHashSetter, composer, Integer.valueOf(hashCode));
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(ReportStream.modifierSetter, composer, styledModifier);
                    List list = session.similar;
                    boolean f = composer.changed(handler);
                    Object obj = composer.rememberedValue();
                    if (f || obj == empty) {
                        obj = new ForwardingHandler(handler, (byte) 7);
                        composer.updateRememberedValue(obj);
                    }
                    FontLoader.titledRow("Похожие", list, (ActionHandler) obj, null, 0.0f, composer, 6, 24);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
