// Stand-in for kotlinx.serialization.json.JsonPrimitive under the renamed name PrimitiveJsonValue.
// Its one subclass here is JSON null (SerializableSingleton), which it holds as the real JsonNull.
package unnamed;

import kotlinx.serialization.json.JsonNull;

public abstract class PrimitiveJsonValue extends JsonTree {
    protected PrimitiveJsonValue() {
        super(JsonNull.INSTANCE);
    }
}
