/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag, so two Locale
 * objects with the same tag, such as en-US, are equal keys. A null locale makes all three methods
 * throw.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {

    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocaleKey)) {
            return false;
        }

        if (this == o) {
            return true;
        }

        LocaleKey other = (LocaleKey) o;

        return ObjectEquality.areEqual(locale.toLanguageTag(), other.locale.toLanguageTag());
    }

    @Override
    public int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return locale.toLanguageTag();
    }

}
