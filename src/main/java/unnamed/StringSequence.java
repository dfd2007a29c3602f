package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** A sequence over a string; kind 2 is its lines (split at \r\n, \n or \r), as HlsVariantParser reads a playlist. */
public final class StringSequence implements Sequence<String> {
    public final CharSequence text;
    public final byte kind;

    public StringSequence(CharSequence text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Iterator<String> iterator() {
        return StringsKt.lineSequence(text).iterator();
    }
}
