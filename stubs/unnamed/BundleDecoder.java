// Stand-in for androidx.savedstate.serialization.SavedStateDecoder (internal in savedstate, whose
// key and bundle Java can't reach) under the renamed name BundleDecoder: the decoder that reads
// from a Bundle. A value comes from key; an element of a structure from its element name.
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public class BundleDecoder extends AbstractDecoder {
    public final Bundle bundle;
    /** "" at the top level: the value is bundle itself. */
    public String key;
    private int index;

    public BundleDecoder(Bundle bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return SerializersModuleBuildersKt.EmptySerializersModule();
    }

    /** The next element present in the bundle; absent optional elements keep their defaults. */
    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        while (index < descriptor.getElementsCount()) {
            String name = descriptor.getElementName(index++);
            if (bundle.containsKey(name)) {
                key = name;
                return index - 1;
            }
        }
        return CompositeDecoder.DECODE_DONE;
    }
}
