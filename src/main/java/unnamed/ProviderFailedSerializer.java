/*
 * Serializes ProviderFailed through a descriptor named "provider_failed" that has two required
 * fields, provider at index 0 and reason at index 1. Reading and writing both go through the
 * static descriptor built once in the static initializer. Decoding loops over field indexes until
 * -1, recording which fields arrived in a bit mask. That mask goes to the ProviderFailed
 * constructor together with the values.
 */
package unnamed;

public final class ProviderFailedSerializer implements dj1 {
    public static final ProviderFailedSerializer INSTANCE;
    private static final c64 descriptor;

    @Override
    public final w42[] b() {
        w42 stringSerializer = il4.a;
        // The same element serializer is listed for both fields, in index order.
        return new w42[]{stringSerializer, stringSerializer};
    }

    @Override
    public final c64 e() {
        return descriptor;
    }

    static {
        ProviderFailedSerializer providerFailedSerializer = new ProviderFailedSerializer();
        INSTANCE = providerFailedSerializer;
        si3 descriptorBuilder = new si3("provider_failed", providerFailedSerializer, 2);
        descriptorBuilder.l("provider", false);
        descriptorBuilder.l("reason", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final Object a(nl0 decoder) {
        c64 desc = descriptor;
        sa0 composite = decoder.C(desc);
        boolean reading = true;
        String provider = null;
        String reason = null;
        // Bit 1 marks provider and bit 2 marks reason; reading both gives 3, and reading only
        // reason gives 2.
        int seenMask = 0;
        while (reading) {
            int index = composite.h(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                provider = composite.o(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                reason = composite.o(desc, 1);
                seenMask |= 2;
            } else {
                // An unexpected index is passed to FieldErrors.unknownField, and decoding returns
                // null without ending the composite.
                FieldErrors.unknownField(index);
                return null;
            }
        }
        composite.r(desc);
        return new ProviderFailed(provider, seenMask, reason);
    }

    @Override
    public final void d(ar encoder, Object obj) {
        ProviderFailed providerFailed = (ProviderFailed) obj;
        providerFailed.getClass();
        c64 desc = descriptor;
        ar composite = encoder.i(desc);
        // Fields are written in descriptor order, and the composite is closed afterwards.
        composite.E(desc, 0, providerFailed.provider);
        composite.E(desc, 1, providerFailed.reason);
        composite.G(desc);
    }
}
