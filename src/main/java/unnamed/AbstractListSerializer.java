/*
 * Decodes a list-like value element by element. decode creates an accumulator, opens a composite
 * decoder for the descriptor from e(), and hands each element index to the subclass's readItem. It
 * then ends the structure and turns the accumulator into the result with build. The other helpers
 * size, iterate or wrap collections and arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractListSerializer implements w42 {

    @Override
    public Object a(nl0 decoder) {
        return decode(decoder);
    }

    public Object createAccumulator() {
        return new ArrayList<>();
    }

    public int sizeOf(Object builder) {
        vl3 accumulator = (vl3) builder;
        return accumulator.d();
    }

    public Iterator iteratorOf(Object c) {
        Collection collection = (Collection) c;
        return collection.iterator();
    }

    public int lengthOf(Object c) {
        Collection collection = (Collection) c;
        return collection.size();
    }

    public final Object decode(nl0 decoder) {
        Object builder = createAccumulator();
        int sizeOf = sizeOf(builder);
        sa0 compositeDecoder = decoder.C(e());
        while (true) {
            int i = compositeDecoder.h(e());
            // Index -1 ends the loop. Otherwise, with two items already in the builder, decoder
            // index 0 is read into slot 2 and index 1 into slot 3.
            if (i == -1) {
                break;
            }
            // New elements are appended after those already in the builder
            readItem(compositeDecoder, i + sizeOf, builder);
        }
        compositeDecoder.r(e());
        return build(builder);
    }

    public Object toBuilder(Object array) {
        boolean[] values = (boolean[]) array;
        kq arrayBuilder = new kq();
        arrayBuilder.a = values;
        arrayBuilder.b = values.length;
        arrayBuilder.b(10);
        return arrayBuilder;
    }

    public Object build(Object builder) {
        vl3 accumulator = (vl3) builder;
        return accumulator.a();
    }

    public abstract void readItem(sa0 compositeDecoder, int i, Object builder);
}
