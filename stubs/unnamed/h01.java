// Stand-in for media3's DrmInitData.SchemeData under the renamed name h01: the scheme's UUID,
// written to and read from a parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class h01 implements Parcelable {
    public static final Parcelable.Creator<h01> CREATOR = new Parcelable.Creator<h01>() {
        @Override
        public h01 createFromParcel(Parcel parcel) {
            return new h01(new UUID(parcel.readLong(), parcel.readLong()));
        }

        @Override
        public h01[] newArray(int size) {
            return new h01[size];
        }
    };

    public final UUID uuid;

    public h01(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
    }
}
