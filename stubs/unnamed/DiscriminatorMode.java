// Stand-in for kotlinx.serialization.json.ClassDiscriminatorMode under the renamed name
// DiscriminatorMode.
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class DiscriminatorMode {
    public static final ClassDiscriminatorMode POLYMORPHIC = ClassDiscriminatorMode.POLYMORPHIC;
}
