/*
 * Pairs a translator string with an iframe string as an immutable value. Equality and hash both
 * use the two fields, and both must be non-null because equals and hashCode call methods on them
 * directly.
 */
package unnamed;

public final class VoiceTranslation {

    public final String iframe;
    public final String translator;

    public VoiceTranslation(String translator, String iframe) {
        this.translator = translator;
        this.iframe = iframe;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceTranslation)) {
            return false;
        }
        VoiceTranslation voiceTranslation = (VoiceTranslation) obj;
        return this.translator.equals(voiceTranslation.translator) && this.iframe.equals(voiceTranslation.iframe);
    }

    public final int hashCode() {
        // The hash is iframe's hash plus 31 times translator's, so swapping the two strings
        // usually changes it.
        return this.iframe.hashCode() + (this.translator.hashCode() * 31);
    }

    public final String toString() {
        return FormatUtils.format("Voice(translator=", this.translator, ", iframe=", this.iframe, ")");
    }
}
