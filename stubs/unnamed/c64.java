// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under the obfuscated name c64.
package unnamed;

public interface c64 extends TrackGroupBase {
}
