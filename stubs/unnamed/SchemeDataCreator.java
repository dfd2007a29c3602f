// Stand-in for the Parcelable.Creator classes of the libraries, merged under the renamed
// SchemeDataCreator (kind picks the class made); kind 4 makes androidx.activity's
// IntentSenderRequest, kind 2 media3's DrmInitData (i01).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeDataCreator implements Parcelable.Creator<Object> {
    public final byte kind;

    public SchemeDataCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 4) {
            return new IntentSenderRequest(parcel);
        }
        if (kind == 2) {
            return new i01(parcel);
        }
        throw new IllegalStateException("SchemeDataCreator kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 4) {
            return new IntentSenderRequest[size];
        }
        if (kind == 2) {
            return new i01[size];
        }
        throw new IllegalStateException("SchemeDataCreator kind " + kind);
    }
}
