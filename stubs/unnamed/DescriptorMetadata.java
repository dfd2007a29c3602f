// Stand-in for kotlinx.serialization.descriptors.SerialKind under the renamed name
// DescriptorMetadata. SerialKind is a sealed class, so this holds the real kind.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorMetadata {
    public final SerialKind kind;

    public DescriptorMetadata(SerialKind kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DescriptorMetadata && kind.equals(((DescriptorMetadata) other).kind);
    }

    @Override
    public int hashCode() {
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return kind.toString();
    }
}
