/*
 * Describes a fixed-size group of named entries that add fills in one at a time, each with an id,
 * a supported flag and optional annotations. Until the last slot is filled, indexOf finds nothing
 * and getNames is empty. Once it is filled, a name-to-index map answers both. Formats, and the
 * values that equals and hashCode rely on, come from three lazily built values, each made by a
 * LazyInitializer picked by a type byte.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;

public class TrackGroupInfo implements TrackGroupBase, Annotated {
   public final String name;
   public final TrackGroupData trackGroupData;
   public final int length;
   /**
    * Slot of the most recent add. -1 means nothing has been added yet, so the first add writes
    * slot 0.
    */
   public int addedCount;
   public final String[] ids;
   public final List[] annotationLists;
   public final boolean[] supportedFlags;
   public Map indexByName;
   public final LazyValue formatsLazy;
   public final LazyValue hashLazy;
   public final LazyValue hashCodeLazy;

   public TrackGroupInfo(String name, TrackGroupData trackGroupData, int length) {
      this.name = name;
      this.trackGroupData = trackGroupData;
      this.length = length;
      this.addedCount = -1;
      String[] ids = new String[this.length];

      for (int i = 0; i < this.length; i++) {
         // getFormatId returns this placeholder for any slot that add has not filled yet.
         ids[i] = "[UNINITIALIZED]";
      }

      this.ids = ids;
      this.annotationLists = new List[this.length];
      this.supportedFlags = new boolean[this.length];
      // Stays empty until add fills the last slot, so indexOf returns -3 and getNames returns an
      // empty set until then.
      this.indexByName = EmptyMap.INSTANCE;
      this.formatsLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 0));
      this.hashLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 1));
      this.hashCodeLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 2));
   }

   @Override
   public DescriptorMetadata getMetadata() {
      return EmptyMetadata.INSTANCE;
   }

   @Override
   public final int indexOf(String name) {
      name.getClass();
      Integer index = (Integer) this.indexByName.get(name);
      // -3 is the not-found answer. It is also what every name gets before the group is complete.
      return index != null ? index : -3;
   }

   @Override
   public final String getId() {
      return this.name;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final String getFormatId(int index) {
      return this.ids[index];
   }

   /**
    * Equal when both are TrackGroupInfo with the same name, equal hashLazy arrays, the same size,
    * and, at every position, formats with equal id and equal metadata. Breaking out of the loop
    * means a mismatch and leads to false; finishing the loop leads to true.
    */
   @Override
   public boolean equals(Object other) {
      if (other != this) {
         matched: {
            if (other instanceof TrackGroupInfo) {
               TrackGroupBase otherGroup = (TrackGroupBase) other;
               String otherId = otherGroup.getId();
               if (this.name.equals(otherId) && Arrays.equals((TrackGroupBase[]) this.hashLazy.getValue(), (TrackGroupBase[]) ((TrackGroupInfo) other).hashLazy.getValue()) && otherGroup.size() == this.length) {
                  int i = 0;

                  while (true) {
                     if (i >= this.length) {
                        break matched;
                     }

                     if (!ObjectsUtil.equal(this.getFormat(i).getId(), otherGroup.getFormat(i).getId()) || !ObjectsUtil.equal(this.getFormat(i).getMetadata(), otherGroup.getFormat(i).getMetadata())) {
                        break;
                     }

                     i++;
                  }
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final Set getNames() {
      return this.indexByName.keySet();
   }

   @Override
   public final List getAnnotations() {
      return EmptyList.INSTANCE;
   }

   @Override
   public int hashCode() {
      return ((Number) this.hashCodeLazy.getValue()).intValue();
   }

   @Override
   public final List getAnnotationsAt(int index) {
      List annotations = this.annotationLists[index];
      return (List) (annotations == null ? EmptyList.INSTANCE : annotations);
   }

   @Override
   public TrackGroupBase getFormat(int index) {
      // Reads the lazily built array, so the first call to any method that uses it builds the
      // array.
      return ((TrackGroupSource[]) this.formatsLazy.getValue())[index].getTrackGroup();
   }

   @Override
   public final boolean isSupported(int index) {
      return this.supportedFlags[index];
   }

   public final void add(String formatId, boolean isSupported) {
      formatId.getClass();
      // Precondition: add is called at most length times. One more call throws
      // ArrayIndexOutOfBoundsException.
      int index = this.addedCount + 1;
      this.addedCount = index;
      String[] names = this.ids;
      names[index] = formatId;
      this.supportedFlags[index] = isSupported;
      this.annotationLists[index] = null;
      // The lookup map is built once the last entry has been added.
      if (index == this.length - 1) {
         HashMap map = new HashMap();

         // If two ids are the same, the later index wins because put overwrites the earlier entry.
         for (int i = 0; i < names.length; i++) {
            map.put(names[i], i);
         }

         this.indexByName = map;
      }
   }

   @Override
   public String toString() {
      return DebugStrings.describe(this);
   }
}
