// Stand-in for kotlinx.serialization.json.JsonElement under the renamed name JsonTree. The real
// element is a sealed class, so this holds it.
package unnamed;

import kotlinx.serialization.json.JsonElement;

public class JsonTree {
    public final JsonElement element;

    public JsonTree(JsonElement element) {
        this.element = element;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonTree && element.equals(((JsonTree) other).element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
