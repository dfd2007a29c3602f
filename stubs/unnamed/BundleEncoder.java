// Stand-in for androidx.savedstate.serialization.SavedStateEncoder (internal in savedstate, whose
// key and bundle Java can't reach) under the renamed name BundleEncoder: the encoder that writes
// into a Bundle. A value goes under key; an element of a structure goes under its element name.
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public class BundleEncoder extends AbstractEncoder {
    public final Bundle bundle;
    /** "" at the top level: the value's entries go straight into bundle. */
    public String key;

    public BundleEncoder(Bundle bundle, String key) {
        this.bundle = bundle;
        this.key = key;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return SerializersModuleBuildersKt.EmptySerializersModule();
    }

    @Override
    public boolean encodeElement(SerialDescriptor descriptor, int index) {
        key = descriptor.getElementName(index);
        return true;
    }
}
