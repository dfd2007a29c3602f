/*
 * Immutable key made of a non-blank name and an m65 type; equals and hashCode both use the two
 * fields, with equality needing both to match, while toString shows only the name.
 */
package unnamed;

public final class AttributeKey {

    public final String name;

    public final m65 type;

    public AttributeKey(String name, m65 type) {
        this.name = name;
        this.type = type;
        // The check runs after both fields are set, and on a blank name the constructor never
        // returns normally.
        if (nl4.Y(name)) {
            sw.i("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AttributeKey)) {
                return false;
            }
            AttributeKey other2 = (AttributeKey) other;
            if (!this.name.equals(other2.name) || !this.type.equals(other2.type)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + this.name;
    }
}
