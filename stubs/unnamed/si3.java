// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the obfuscated
// name si3 (l = addElement); joined to TrackGroupInfo, the same class under its other name.
package unnamed;

public final class si3 extends TrackGroupInfo implements c64 {
    public si3(String serialName, dj1 serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        add(name, isOptional);
    }
}
