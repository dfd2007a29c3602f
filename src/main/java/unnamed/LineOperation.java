package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** HlsVariantParser's line steps: kind 8 trims a line, kind 9 keeps the non-blank ones. */
public final class LineOperation implements Function1<Object, Object> {
    public final byte kind;

    public LineOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        if (kind == 8) {
            return StringsKt.trim((CharSequence) line).toString();
        }
        return !StringsKt.isBlank((CharSequence) line);
    }
}
