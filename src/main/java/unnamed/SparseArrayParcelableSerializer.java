/*
 * Serializes a SparseArray of Parcelable only through Bundle-backed encoders and decoders, storing
 * and reading it under the key those carry. The single INSTANCE and its descriptor are created in
 * the static block. Any other Encoder or Decoder reaches Assertions.fail with a message naming the
 * descriptor's serial name.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SparseArrayParcelableSerializer implements FormatHolder {
    public static final SparseArrayParcelableSerializer INSTANCE;
    public static final DescriptorImpl descriptor;

    static {
        SparseArrayParcelableSerializer instance = new SparseArrayParcelableSerializer();
        INSTANCE = instance;
        // The descriptor is named after the array type and has no element descriptors.
        descriptor = DescriptorBuilders.createDescriptor(
                "android.util.SparseArray<android.os.Parcelable>",
                new TrackGroupBase[0]
        );
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SparseArray parcelableArray = (SparseArray) obj;
        encodeSparseArray(encoder, parcelableArray);
    }

    @Override
    public TrackGroupBase getDescriptor() {
        return descriptor;
    }

    @Override
    public SparseArray deserialize(Decoder decoder) {
        SparseArray parcelableArray = null;
        if (decoder instanceof BundleDecoder) {
            BundleDecoder dec = (BundleDecoder) decoder;
            Bundle bundle = dec.bundle;
            String key = dec.key;
            Class elementClass = LazyFactory.getJavaClass(
                    Reflection.getOrCreateKotlinClass(Parcelable.class)
            );

            // On SDK 34 and later, the lookup goes through ParcelableExtras with the Parcelable
            // class. Earlier versions use Bundle's one-argument getter.
            if (Build.VERSION.SDK_INT >= 34) {
                parcelableArray = ParcelableExtras.getParcelableSparseArray(bundle, key,
                        elementClass);
            } else {
                parcelableArray = bundle.getSparseParcelableArray(key);
            }

            // A missing entry is reported by throwMissing with the key. throw null makes sure this
            // branch never returns normally, even if throwMissing does.
            if (parcelableArray == null) {
                FlowUtils.throwMissing(key);
                throw null;
            } else {
                return parcelableArray;
            }
        } else {
            Assertions.fail(SerializationErrors.cannotDeserializeMessage(descriptor.serialName, decoder));
            // Reached only if Assertions.fail returns, in which case null is returned.
            return parcelableArray;
        }
    }

    public void encodeSparseArray(Encoder encoder, SparseArray obj) {
        // A null array, and below a null key, raise NullPointerException before anything is
        // written.
        obj.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder enc = (BundleEncoder) encoder;
            Bundle b = enc.bundle;
            String key = enc.key;
            key.getClass();
            b.putSparseParcelableArray(key, obj);
        } else {
            Assertions.fail(SerializationErrors.cannotSerializeMessage(descriptor.serialName, encoder));
        }
    }
}
