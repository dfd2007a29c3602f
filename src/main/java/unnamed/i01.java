/*
 * A Parcelable, value-compared set of h01 entries tagged with a scheme type. The array
 * constructors sort the entries in place, using this object's compare as the Comparator. As a
 * result, equals and hashCode, which go through Arrays.equals and Arrays.hashCode, see the entries
 * in one order whatever the input order. The Parcel constructor reads the fields back in the order
 * writeToParcel wrote them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class i01 implements Comparator, Parcelable {
   public static final Parcelable.Creator<i01> CREATOR = (Parcelable.Creator) new SchemeDataCreator((byte)2);
   public int hashCache;
   public final String schemeType;
   public final int dataCount;
   public final h01[] schemeDatas;

   public final i01 withSchemeType(String schemeType) {
      // A different type yields a new instance built on the same array without copying, which that
      // constructor re-sorts in place.
      return Objects.equals(this.schemeType, schemeType) ? this : new i01(schemeType, false, this.schemeDatas);
   }

   @Override
   public final int compare(Object left, Object right) {
      h01 first = (h01)left;
      h01 second = (h01)right;
      UUID nil = CommonUuids.NIL;
      // A left entry with the NIL uuid sorts after a non-NIL one and ties with another NIL one; in
      // every other case UUID.compareTo decides.
      return nil.equals(first.uuid) ? !nil.equals(second.uuid) ? 1 : 0 : first.uuid.compareTo(second.uuid);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         boolean result;
         matched: {
            if (object != null) {
               Class otherClass = object.getClass();
               if (i01.class == otherClass) {
                  i01 other = (i01)object;
                  if (Objects.equals(this.schemeType, other.schemeType) && Arrays.equals((Object[])this.schemeDatas, (Object[])other.schemeDatas)) {
                     result = true;
                     break matched;
                  }
               }
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int i = this.hashCache;
      // 0 doubles as "not computed", so a hash that really is 0 is recomputed on each call.
      if (i == 0) {
         String type = this.schemeType;
         i = (type == null ? 0 : type.hashCode()) * 31 + Arrays.hashCode((Object[])this.schemeDatas);
         this.hashCache = i;
      }

      return i;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(this.schemeType);
      parcel.writeTypedArray((Parcelable[])this.schemeDatas, 0);
   }

   public i01(String schemeType, ArrayList schemeDataList) {
      // toArray already returns a fresh array, so no copy is requested.
      this(schemeType, false, (h01[])schemeDataList.toArray(new h01[0]));
   }

   public i01(String schemeType, boolean copy, h01... schemeDatas) {
      this.schemeType = schemeType;
      // Cloning keeps the sort below from reordering the caller's array.
      if (copy) {
         schemeDatas = (h01[])schemeDatas.clone();
      }

      this.schemeDatas = schemeDatas;
      this.dataCount = schemeDatas.length;
      Arrays.sort(schemeDatas, (Comparator)this);
   }

   public i01(Parcel parcel) {
      this.schemeType = parcel.readString();
      h01[] datas = (h01[])parcel.createTypedArray(h01.CREATOR);
      String device = Constants.DEVICE;
      this.schemeDatas = datas;
      this.dataCount = this.schemeDatas.length;
   }
}
