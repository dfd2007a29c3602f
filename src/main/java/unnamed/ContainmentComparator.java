/*
 * Orders Candidate objects by whether their id is in the PlayerState's preferredIds set, or treats
 * every pair as equal, depending on the variant byte fixed at construction.
 */
package unnamed;

import java.util.Comparator;

public final class ContainmentComparator implements Comparator {
   public final byte orderLeaf;
   public final PlayerState state;

   // Candidates whose id is in the preferred set sort first.
   @Override
   public int compare(final Object object1, final Object object2) {
      byte variant = this.orderLeaf;
      PlayerState state = this.state;
      switch (variant) {
         case 0: {
            Candidate first = (Candidate) object1;
            // Negating contains gives a Boolean key where false sorts before true: a contained
            // first and uncontained second give false.compareTo(true), which is -1.
            Comparable notContained = !state.preferredIds.contains(first.id);
            Candidate second = (Candidate) object2;
            return notContained.compareTo(!state.preferredIds.contains(second.id));
         }
         // The live-TV channel list (StreamPlayerViewModel): the server's order stays.
         case 28:
            return 0;
         default: {
            Candidate first = (Candidate) object1;
            Comparable notContained = !state.preferredIds.contains(first.id);
            Candidate second = (Candidate) object2;
            return notContained.compareTo(!state.preferredIds.contains(second.id));
         }
      }
   }

   public ContainmentComparator(final byte variant) {
      // The one-argument form leaves state null, so only a variant that never reads state, such as
      // 28, can compare with it.
      this(null, variant);
   }

   public ContainmentComparator(final PlayerState owner, final byte variant) {
      this.orderLeaf = variant;
      this.state = owner;
   }
}
