/*
 * Suspend lambda that rewrites one string set in a MutableStore. invoke builds a fresh copy bound
 * to the store through create and runs its invokeSuspend at once. That run keeps the entries whose
 * parsed first part differs from currentMs and adds "currentMs:nowMs".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;

public final class PruneSetEntriesLambda extends SuspendLambda implements SuspendFunction2 {
   public Object store;
   public final DeletionLog owner;
   public final CacheKey key;
   public final long currentMs;
   public final long nowMs;

   public PruneSetEntriesLambda(DeletionLog owner, CacheKey key, long currentMs, long nowMs, Continuation2 completion) {
      super(2, completion);
      this.owner = owner;
      this.key = key;
      this.currentMs = currentMs;
      this.nowMs = nowMs;
   }

   @Override
   public final Object invoke(Object store, Object completion) {
      MutableStore mutableStore = (MutableStore) store;
      // Each call works on a new instance, so this instance's store field is not changed here.
      PruneSetEntriesLambda lambda = (PruneSetEntriesLambda) this.create((Continuation2) completion, mutableStore);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object store) {
      long currentMs = this.currentMs;
      long nowMs = this.nowMs;
      PruneSetEntriesLambda lambda = new PruneSetEntriesLambda(this.owner, this.key, currentMs, nowMs, completion);
      lambda.store = store;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutableStore mutableStore = (MutableStore) this.store;
      // A failed result is rethrown before the store is touched.
      ResultKt.throwOnFailure(result);
      CacheKey key = this.key;
      PreferenceKey preferenceKey = DeletionLog.keyOf(key);
      Set entries = (Set) mutableStore.get(DeletionLog.keyOf(key));
      // A missing set is treated as empty, so the first write stores only the new entry.
      Iterable iterable = (Iterable) (entries == null ? EmptySets.INSTANCE : entries);
      ArrayList kept = new ArrayList<>();
      Iterator iterator = iterable.iterator();
      long currentMs;

      // drop the entries recorded for the same id before adding the new one
      while (true) {
         boolean hasNext = iterator.hasNext();
         currentMs = this.currentMs;
         if (!hasNext) {
            break;
         }
         Object entry = iterator.next();
         Header parsed = DeletionLog.parseEntry((String) entry);
         // Entries that parseEntry cannot read are kept.
         if (parsed != null && ((Number) parsed.first).longValue() == currentMs) {
            continue;
         }
         kept.add(entry);
      }

      // Example: {"5:100", "7:120"} with currentMs 5 and nowMs 200 becomes {"7:120", "5:200"}.
      mutableStore.set(preferenceKey, SetOps.plus(CollectionsKt.toSet(kept), currentMs + ":" + this.nowMs));
      return Unit.INSTANCE;
   }
}
