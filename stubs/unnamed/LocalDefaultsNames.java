// Stand-ins for the Compose, navigation and coil defaults that LocalDefaults' kinds give (types and
// called members only). Kinds 22 and 23 hand on to coil-network's CacheStrategy.DEFAULT and
// ConcurrentRequestStrategy.UNCOORDINATED; nothing in the tree reads the other kinds' values.
package unnamed;

final class ComposerStub {
    static final ComposerStub INSTANCE = new ComposerStub();
}

final class ComposerStubHolder {
    ComposerStubHolder(ComposerStub first, ComposerStub second, byte kind) {
    }
}

final class EmptyScreenOverlay {
    static final EmptyScreenOverlay INSTANCE = new EmptyScreenOverlay();
}

final class NavigationLocals {
    static LocalProvider localIcon;
}

final class UiDefaults {
    static Object defaultIcon;
    /** The sources screen's chips: Alignment.Start and Alignment.CenterVertically. */
    static final Object start = Alignments.Start;
    static final Object centerVertically = Alignments.CenterVertically;
}

final class JpHelper {
    static MutableState mutableStateOf(Object value) {
        return AndroidUtils.stateOf(value);
    }
}

final class DefaultEntry {
    static final DefaultEntry INSTANCE = new DefaultEntry();
}

final class RouteObjectSerializer {
    /**
     * The serial name, instance and annotations are dropped here, whereas kotlinx.serialization's
     * ObjectSerializer keeps them to describe the object and to give back its instance when
     * decoding.
     */
    RouteObjectSerializer(String serialName, Object instance, java.lang.annotation.Annotation[] annotations) {
    }
}

final class CompactMetrics {
    static float size;
}

final class CompactStyle {
    static final CompactStyle INSTANCE = new CompactStyle();
}

final class ExpandedMetrics {
    static float size;
}

final class ExpandedStyle {
    static final ExpandedStyle INSTANCE = new ExpandedStyle();
}

final class DefaultHandle {
    static final Object INSTANCE = coil3.network.CacheStrategy.DEFAULT;
}

final class DefaultToken {
    static final Object INSTANCE = coil3.network.ConcurrentRequestStrategy.UNCOORDINATED;
}

final class DialogStateHolder {
}

final class RememberSaveableDialog {
    RememberSaveableDialog(DialogStateHolder state) {
    }
}

final class DialogController {
    DialogController(RememberSaveableDialog dialog) {
    }
}

final class ValueCell {
    ValueCell(Object policy, byte kind) {
    }
}

final class StructuralPolicy {
    static final StructuralPolicy INSTANCE = new StructuralPolicy();
}

final class ReferentialPolicy {
    static final ReferentialPolicy INSTANCE = new ReferentialPolicy();
}
