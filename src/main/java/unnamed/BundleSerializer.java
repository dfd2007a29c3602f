/*
 * Serializes an Android Bundle within the bundle-based encoding: with a BundleEncoder the value is
 * merged into, or nested inside, the encoder's bundle, and with a BundleDecoder it is read back
 * from the decoder's bundle. Any other encoder or decoder goes to Assertions.fail with a message
 * naming the descriptor's serial name.
 */
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BundleSerializer implements ValueSerializer
{
    public static final BundleSerializer INSTANCE;
    
    public static final BuiltDescriptor DESCRIPTOR;
    
    static {
        INSTANCE = new BundleSerializer();
        DESCRIPTOR = PathsKt.buildDescriptor("androidx.savedstate.SavedState", new SerialDescriptor[0]);
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return BundleSerializer.DESCRIPTOR;
    }
    
    @Override
    public void serialize(final Encoder encoder, final Object value) {
        final Bundle bundle = (Bundle)value;
        bundle.getClass();
        if (encoder instanceof BundleEncoder) {
            final BundleEncoder bundleEncoder = (BundleEncoder)encoder;
            // An empty key means the value sits at the root, so its entries are merged straight
            // into the target bundle instead of being nested under a key.
            if (ObjectsUtil.equal(bundleEncoder.key, "")) {
                bundleEncoder.bundle.putAll(bundle);
            }
            else {
                final Bundle bundle2 = bundleEncoder.bundle;
                final String key = bundleEncoder.key;
                key.getClass();
                bundle2.putBundle(key, bundle);
            }
        }
        else {
            Assertions.fail(SerializationErrors.cannotSerializeMessage(BundleSerializer.DESCRIPTOR.serialName, encoder));
        }
    }
    
    @Override
    public Bundle deserialize(final Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            final BundleDecoder bundleDecoder = (BundleDecoder)decoder;
            // Mirrors serialize: at the root the decoder's whole bundle is the value; otherwise
            // RangeUtils.restore reads it from under the key.
            if (ObjectsUtil.equal(bundleDecoder.key, "")) {
                return bundleDecoder.bundle;
            }
            return RangeUtils.restore(bundleDecoder.key, bundleDecoder.bundle);
        }
        else {
            Assertions.fail(SerializationErrors.cannotDeserializeMessage(BundleSerializer.DESCRIPTOR.serialName, decoder));
            return null;
        }
    }
}
