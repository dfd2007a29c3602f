package unnamed;

/**
 * A "provider_failed" message: which source provider failed, and why.
 */
public final class ProviderFailed implements AddonMessage {
    public final String provider;
    public final String reason;

    /**
     * Deserialization constructor, in the order its serializer calls it. seen has bit 0 for
     * provider and bit 1 for reason; both are required.
     */
    public ProviderFailed(String provider, int seen, String reason) {
        if ((seen & 3) != 3) {
            ExceptionsUtil.throwMissingFields(seen, 3, ProviderFailedSerializer.INSTANCE.e());
        }
        this.provider = provider;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProviderFailed && this.provider.equals(((ProviderFailed) other).provider)
                && this.reason.equals(((ProviderFailed) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode() * 31 + this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "ProviderFailed(provider=" + this.provider + ", reason=" + this.reason + ")";
    }
}
