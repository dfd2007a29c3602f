/*
 * Checks that screen state round-trips through BundleEncoder and BundleDecoder, and that misuse
 * fails. The first test writes a top-level Bundle under the empty key, and a nested Bundle and a
 * SparseArray under named keys. It passes the result through a Parcel and decodes each key back.
 * The second test checks that Json is refused by both serializers with a message naming the
 * serialized type, and that a mistyped or absent key throws IllegalArgumentException naming that
 * key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedStateSerializersTest {
    /** A screen's state and its views' states saved into one Bundle, parcelled, and read back. */
    @Test
    public void bundleAndSparseArraySurviveSavedState() {
        Bundle screen = new Bundle();
        screen.putString("query", "Фильм");
        Bundle scroll = new Bundle();
        scroll.putInt("position", 12);
        SparseArray<Parcelable> views = new SparseArray<>();
        views.put(7, new Intent("open").putExtra("id", 42));

        Bundle saved = new Bundle();
        // The empty key puts the screen's entries straight into saved, so decoding with the empty
        // key returns the restored Bundle itself, as the assertSame below shows.
        new BundleEncoder(saved, "").encodeSerializableValue(BundleSerializer.INSTANCE, screen);
        new BundleEncoder(saved, "scroll").encodeSerializableValue(BundleSerializer.INSTANCE, scroll);
        new BundleEncoder(saved, "views").encodeSerializableValue(SparseArrayParcelableSerializer.INSTANCE, views);

        // Writing to a Parcel and reading back from position 0 is the same trip saved state takes
        // across process death, so values that only live in memory would be lost here.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Gives the restored Bundle this test's class loader for unparcelling its nested
        // Parcelable values, such as the Intent, when they are first read.
        restored.setClassLoader(getClass().getClassLoader());

        Bundle top = (Bundle) new BundleDecoder(restored, "").decodeSerializableValue(BundleSerializer.INSTANCE);
        assertSame(restored, top);
        assertEquals("Фильм", top.getString("query"));
        Bundle scrollBack = (Bundle) new BundleDecoder(restored, "scroll").decodeSerializableValue(BundleSerializer.INSTANCE);
        assertEquals(12, scrollBack.getInt("position"));
        // The single entry at key 7 must come back with the Intent's extra 42 intact.
        SparseArray<?> viewsBack = (SparseArray<?>) new BundleDecoder(restored, "views").decodeSerializableValue(SparseArrayParcelableSerializer.INSTANCE);
        assertEquals(1, viewsBack.size());
        assertEquals(42, ((Intent) viewsBack.get(7)).getIntExtra("id", 0));
    }

    /** Another format's encoder or decoder is refused with the message; a missing or mistyped entry fails. */
    @Test
    public void otherFormatsAndMissingEntriesFail() {
        // Json is not a Bundle format, so the serializer throws rather than encoding.
        IllegalStateException write = assertThrows(IllegalStateException.class,
                () -> Json.Default.encodeToString(BundleSerializer.INSTANCE, new Bundle()));
        assertTrue(write.getMessage(), write.getMessage().startsWith("Cannot serialize androidx.savedstate.SavedState with '"));
        IllegalStateException read = assertThrows(IllegalStateException.class,
                () -> Json.Default.decodeFromString(SparseArrayParcelableSerializer.INSTANCE, "{}"));
        assertTrue(read.getMessage(), read.getMessage().startsWith("Cannot deserialize android.util.SparseArray<android.os.Parcelable> with '"));

        Bundle saved = new Bundle();
        // "views" holds a String where an array is expected, and "absent" has no entry, so both
        // reads throw.
        saved.putString("views", "not an array");
        for (String key : new String[] {"views", "absent"}) {
            IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                    () -> new BundleDecoder(saved, key).decodeSerializableValue(SparseArrayParcelableSerializer.INSTANCE));
            assertTrue(missing.getMessage(), missing.getMessage().contains("'" + key + "'"));
        }
        // A named absent key also fails for BundleSerializer, unlike the empty key above.
        assertThrows(IllegalArgumentException.class,
                () -> new BundleDecoder(saved, "absent").decodeSerializableValue(BundleSerializer.INSTANCE));
    }
}
