// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under the renamed name
// TrackGroupBase and its renamed members; the real members hand on to them, so a TrackGroupBase
// can be given to kotlinx formats as it is. of() gives a real descriptor the renamed members.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Each SerialDescriptor member defaults to its renamed one, and of() wraps any other descriptor in
 * Of, which routes the renamed members back to it.
 */
public interface TrackGroupBase extends SerialDescriptor {
    /** serialName */
    String getId();

    /** elementsCount */
    int size();

    /** elementName */
    String getFormatId(int index);

    /** elementDescriptor */
    TrackGroupBase getFormat(int index);

    /** isElementOptional */
    boolean isSupported(int index);

    /** kind */
    DescriptorMetadata getMetadata();

    /** elementIndex; -3 (CompositeDecoder.UNKNOWN_NAME) for an unknown name */
    int indexOf(String name);

    /** elementAnnotations */
    List getAnnotationsAt(int index);

    /** elementsCount and elementName as ComposeHelpers.toSetOfElements names them. */
    default int elementCount() {
        return size();
    }

    default String elementName(int index) {
        return getFormatId(index);
    }

    @Override
    default String getSerialName() {
        return getId();
    }

    @Override
    default SerialKind getKind() {
        return getMetadata().kind;
    }

    @Override
    default int getElementsCount() {
        return size();
    }

    @Override
    default String getElementName(int index) {
        return getFormatId(index);
    }

    @Override
    default int getElementIndex(String name) {
        return indexOf(name);
    }

    @Override
    default List<Annotation> getElementAnnotations(int index) {
        return getAnnotationsAt(index);
    }

    @Override
    default SerialDescriptor getElementDescriptor(int index) {
        return getFormat(index);
    }

    @Override
    default boolean isElementOptional(int index) {
        return isSupported(index);
    }

    static TrackGroupBase of(SerialDescriptor descriptor) {
        return descriptor instanceof TrackGroupBase ? (TrackGroupBase) descriptor : new Of(descriptor);
    }

    /** A real descriptor seen through the renamed members. */
    class Of implements TrackGroupBase {
        public final SerialDescriptor real;

        public Of(SerialDescriptor real) {
            this.real = real;
        }

        @Override
        public String getId() {
            return real.getSerialName();
        }

        @Override
        public int size() {
            return real.getElementsCount();
        }

        @Override
        public String getFormatId(int index) {
            return real.getElementName(index);
        }

        @Override
        public TrackGroupBase getFormat(int index) {
            // The child comes back wrapped in a new Of, unless it already is a TrackGroupBase. An
            // identity check against the child kotlinx holds then fails, though equals is handed
            // on to it.
            return of(real.getElementDescriptor(index));
        }

        @Override
        public boolean isSupported(int index) {
            return real.isElementOptional(index);
        }

        @Override
        public DescriptorMetadata getMetadata() {
            return new DescriptorMetadata(real.getKind());
        }

        @Override
        public int indexOf(String name) {
            return real.getElementIndex(name);
        }

        @Override
        public List getAnnotationsAt(int index) {
            return real.getElementAnnotations(index);
        }

        @Override
        public SerialKind getKind() {
            return real.getKind();
        }

        @Override
        public boolean isNullable() {
            return real.isNullable();
        }

        @Override
        public boolean isInline() {
            return real.isInline();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return real.getAnnotations();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Of ? real.equals(((Of) other).real) : real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
