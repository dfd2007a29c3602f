/*
 * Parcelable that carries an IntentSender, an Intent that may be null and two flag ints. The
 * Parcel constructor reads fields in the order writeToParcel writes them: sender, intent,
 * flagsMask, then flagsValues. CREATOR is the creator used when unparcelling.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class IntentSenderRequest implements Parcelable
{
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR;
    public final IntentSender sender;
    public final Intent intent;
    public final int flagsMask;
    public final int flagsValues;

    static {
        CREATOR = (Parcelable.Creator)new SchemeDataCreator((byte)4);
    }

    public IntentSenderRequest(final Parcel parcel) {
        final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // Only the sender is required here; a missing intent is kept as null.
        Objects.requireNonNull(parcelable);
        final IntentSender sender = (IntentSender)parcelable;
        final Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
        final int flagsMask = parcel.readInt();
        final int flagsValues = parcel.readInt();
        this.sender = sender;
        this.intent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel parcel,
                               final int n ) {
        Objects.requireNonNull( parcel );
        // This order must match the Parcel constructor; if the two differ, every value read after
        // the mismatch lands in the wrong field.
        parcel.writeParcelable( (Parcelable)this.sender, n );
        parcel.writeParcelable( (Parcelable)this.intent, n );
        parcel.writeInt( this.flagsMask );
        parcel.writeInt( this.flagsValues );
    }
}
