/*
 * Runs many small suspend-lambda bodies from one class, with the byte label choosing which body a
 * given instance executes. A caller calls invoke with two arguments. Except for label 26, invoke
 * asks create for a fresh instance bound to the completion in p2; create either copies both
 * captured values or stores invoke's first argument in state. invokeSuspend then runs the chosen
 * body once. The bodies cover search-query updates, a job slot swap, lifecycle and view hooks,
 * settings writes and one-time id migrations in a MutableStore, a JSON file cache, video-track
 * probing with MediaExtractor, and an HTTP subtitle download with a size cap; any throwable leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

// Several suspend lambda bodies in one class; label picks the body, state and argument hold the captured values.
public final class AppCoroutine extends BaseSuspendLambda implements SuspendFunction2 {
   /**
    * Chooses the body in invoke, create and invokeSuspend. Values 0 to 26 have their own cases and
    * any other value takes the default branch; create turns every such value into 27.
    */
   public final byte label;
   /**
    * Not final because create and invoke fill it after construction. For some labels it carries a
    * captured object, for others the first argument handed to invoke. It stays null when the
    * two-argument constructor is used and nothing assigns it.
    */
   public Object state;
   /**
    * Captured value that create passes unchanged into every new instance, so one template instance
    * can be invoked repeatedly with the same captured object.
    */
   public final Object argument;

   /**
    * Builds the label 22 body: argument is the URL string opened in invokeSuspend, and state maps
    * header names to values that are set on the connection one by one.
    */
   public AppCoroutine(String query, Map headers, LambdaCompletion continuation) {
      super(2, continuation);
      this.label = (byte)22;
      this.argument = query;
      this.state = headers;
   }

   /**
    * Leaves state null; create assigns it right after construction for labels whose body reads
    * invoke's first argument.
    */
   public AppCoroutine(Object argument, LambdaCompletion continuation, byte label) {
      super(2, continuation);
      this.label = label;
      this.argument = argument;
   }

   /**
    * Used when a body needs two captured values; create calls it with the current state and
    * argument to copy both into the new instance.
    */
   public AppCoroutine(Object state, Object argument, LambdaCompletion continuation, byte label) {
      super(2, continuation);
      this.label = label;
      this.state = state;
      this.argument = argument;
   }

   /**
    * Fixed to label 3, where argument is the handler that receives the snapshot.
    */
   public AppCoroutine(LambdaCompletion continuation, ActionHandler action) {
      super(2, continuation);
      this.label = (byte)3;
      this.argument = action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      switch(this.label) {
         case 0:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 1:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 2:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 3:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (SnapshotSource)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 4:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (Ranked)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 5:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 6:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 7:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 8:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 9:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 10:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 11:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 12:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 13:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 14:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 15:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 16:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 17:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 18:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 19:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (MutableStore)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 20:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 21:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 22:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         case 23:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 24:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
            break;
         case 25:
            result = ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            break;
         // Label 26 skips create and unwraps the Results itself, so a Results holding v goes in
         // and invokeSuspend returns a new Results holding the same v.
         case 26: {
            Object value = ((Results)p1).value;
            AppCoroutine routine = new AppCoroutine((PendingJob)this.argument, (LambdaCompletion)p2, (byte)26);
            routine.state = value;
            result = routine.invokeSuspend(UnitValue.INSTANCE);
            break;
         }
         default:
            ((AppCoroutine)this.create((LambdaCompletion)p2, (LaunchScope)p1)).invokeSuspend(UnitValue.INSTANCE);
            result = UnitValue.INSTANCE;
      }

      return result;
   }

   @Override
   public final LambdaCompletion create(LambdaCompletion result, Object x) {
      LambdaCompletion created;
      switch(this.label) {
         case 0:
            created = new AppCoroutine((DomainRepository)this.state, (String)this.argument, result, (byte)0);
            break;
         case 1: {
            AppCoroutine coroutine = new AppCoroutine((ToggleSource)this.argument, result, (byte)1);
            // x becomes the new instance's state here because this body reads invoke's first
            // argument, not a captured value.
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 2: {
            AppCoroutine coroutine = new AppCoroutine((JobHolder)this.argument, result, (byte)2);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 3: {
            AppCoroutine coroutine = new AppCoroutine(result, (ActionHandler)this.argument);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 4: {
            AppCoroutine coroutine = new AppCoroutine((Ranked)this.argument, result, (byte)4);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 5: {
            AppCoroutine coroutine = new AppCoroutine((BlockingBody)this.argument, result, (byte)5);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 6: {
            AppCoroutine coroutine = new AppCoroutine((LifecycleBoundScope)this.argument, result, (byte)6);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 7:
            created = new AppCoroutine((ArrayList)this.state, (ItemOwner)this.argument, result, (byte)7);
            break;
         case 8: {
            AppCoroutine coroutine = new AppCoroutine((FocusRequester)this.argument, result, (byte)8);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 9:
            created = new AppCoroutine((ActionHandler)this.state, (StateHolder)this.argument, result, (byte)9);
            break;
         case 10:
            created = new AppCoroutine((View)this.state, (SuspendFunction2)this.argument, result, (byte)10);
            break;
         case 11:
            created = new AppCoroutine((LifecycleHolder)this.state, (LifecycleState)this.argument, result, (byte)11);
            break;
         case 12: {
            AppCoroutine coroutine = new AppCoroutine((DeviceLogin)this.argument, result, (byte)12);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 13: {
            AppCoroutine coroutine = new AppCoroutine((SettingsRepository)this.argument, result, (byte)13);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 14: {
            AppCoroutine coroutine = new AppCoroutine((VideoQuality)this.argument, result, (byte)14);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 15: {
            AppCoroutine coroutine = new AppCoroutine((SubtitleSettings)this.argument, result, (byte)15);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 16: {
            AppCoroutine coroutine = new AppCoroutine((String)this.argument, result, (byte)16);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 17: {
            AppCoroutine coroutine = new AppCoroutine((VideoFormat)this.argument, result, (byte)17);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 18: {
            AppCoroutine coroutine = new AppCoroutine((DefaultOrder)this.argument, result, (byte)18);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 19: {
            AppCoroutine coroutine = new AppCoroutine((DefaultPeriod)this.argument, result, (byte)19);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 20:
            created = new AppCoroutine((SourceCache)this.state, (String)this.argument, result, (byte)20);
            break;
         case 21:
            created = new AppCoroutine((HlsPlaylistFetcher)this.state, (DownloadSnapshot)this.argument, result, (byte)21);
            break;
         case 22:
            created = new AppCoroutine((String)this.argument, (Map)this.state, result);
            break;
         case 23:
            created = new AppCoroutine((ArrayList)this.state, (Context)this.argument, result, (byte)23);
            break;
         case 24:
            created = new AppCoroutine((StringSettingStore)this.state, (StateHolder)this.argument, result, (byte)24);
            break;
         case 25: {
            AppCoroutine coroutine = new AppCoroutine((TvGuideRepository)this.argument, result, (byte)25);
            coroutine.state = x;
            created = coroutine;
            break;
         }
         case 26: {
            AppCoroutine coroutine = new AppCoroutine((PendingJob)this.argument, result, (byte)26);
            // x must be a Results here; only its wrapped value is kept, matching what invoke does
            // for label 26.
            coroutine.state = ((Results)x).value;
            created = coroutine;
            break;
         }
         default:
            // Any label without its own case becomes label 27, whose body is the default branch of
            // invokeSuspend.
            created = new AppCoroutine((AppHolder)this.state, (File)this.argument, result, (byte)27);
      }

      return created;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      try {
         // Read once here because labels 13, 14 and 15 share the key: 14 and 15 stamp it with the
         // current time, and 13 seeds defaults only while it is missing or 0.
         PrefKey updatedAt = SettingsRepository.UPDATED_AT;
         switch(this.label) {
            case 0: {
               ResultChecks.throwOnFailure(value);
               DomainRepository domain = (DomainRepository)this.state;
               String query = (String)this.argument;
               // An equal query returns at once, so repeating the same text posts no event and
               // starts no refresh. Otherwise the new query is stored before submit and refresh
               // run.
               if (!Checks.areEqual(domain.query, query)) {
                  domain.query = query;
                  domain.listState.submit(null, new QueryChangedEvent());
                  domain.refresh();
               }
               return UnitValue.INSTANCE;
            }
            case 1: {
               Object current = this.state;
               ResultChecks.throwOnFailure(value);
               // True when invoke's first argument was non-null; only then is the toggle
               // consulted. A null first argument with a disabled toggle gives false.
               return current != null || ((ToggleSource)this.argument).isEnabled();
            }
            case 2: {
               ResultChecks.throwOnFailure(value);
               LaunchScope scope = (LaunchScope)this.state;
               JobHolder holder = (JobHolder)this.argument;
               // Takes the previous job out of the slot and hands it to the new ConnectionJob.
               // This leaves the slot null, so the compareAndSet below can store the new job.
               JobHandle handle = (JobHandle)holder.jobRef.getAndSet(null);
               AtomicReference jobRef = holder.jobRef;
               // The launch happens before the slot is updated, so the new job is started even
               // when the slot turns out to be taken.
               LaunchedJob job = CoroutineBuilders.launch(scope, null, null, new ConnectionJob(handle, holder, null, (byte)1), 3);
               // Stays true once the new job is in the slot. If compareAndSet fails and the slot
               // is non-null, another caller stored its job first and false is returned; this body
               // does not cancel its own job then. If the slot reads back null, the loop retries.
               boolean stored = true;
               // only store the new job if no other job was set meanwhile
               while (!jobRef.compareAndSet(null, job)) {
                  if (jobRef.get() != null) {
                     stored = false;
                     break;
                  }
               }
               return stored;
            }
            case 3: {
               ResultChecks.throwOnFailure(value);
               SnapshotSource source = (SnapshotSource)this.state;
               // The cast means the source passed to invoke must be a SnapshotSourceImpl; the
               // handler's return value becomes the body's result.
               Snapshot snapshot = ((SnapshotSourceImpl)source).snapshot();
               return ((ActionHandler)this.argument).invoke(snapshot);
            }
            case 4: {
               ResultChecks.throwOnFailure(value);
               Ranked current = (Ranked)this.state;
               // False for anything that is not a RankedValue. Otherwise true when its rank does
               // not exceed the captured one: ranks 2 against 3 give true, 4 against 3 give false.
               return current instanceof RankedValue && ((RankedValue)current).rank <= ((RankedValue)(Ranked)this.argument).rank;
            }
            case 5: {
               LaunchScope scope = (LaunchScope)this.state;
               ResultChecks.throwOnFailure(value);
               ScopeContext context = scope.getScopeContext();
               BlockingBody body = (BlockingBody)this.argument;
               try {
                  // lets the InterruptedException handler below compile
                  if (false) {
                     throw (InterruptedException)null;
                  }
                  BlockingGuard guard = new BlockingGuard();
                  // The guard is registered as a completion handler on the job found in the
                  // scope's context, and the returned handle is kept on the guard.
                  guard.handle = JobUtils.invokeOnCompletion(JobUtils.jobOf(context), true, guard);
                  while (true) {
                     Unsafe unsafe = UnsafeAccess.UNSAFE;
                     long offset = BlockingGuard.STATE_OFFSET;
                     // State 0 must still read 0 at the compareAndSwap, or the loop reads again.
                     // States 2 and 3 go straight on to the body. Any other state is passed to
                     // reportState and the body does not run.
                     int guardState = unsafe.getIntVolatile(guard, offset);
                     if (guardState != 0) {
                        if (guardState != 2 && guardState != 3) {
                           BlockingGuard.reportState(guardState);
                           throw null;
                        }
                     } else if (!unsafe.compareAndSwapInt(guard, offset, guardState, 0)) {
                        continue;
                     }
                     try {
                        // guard.release sits in finally, so it runs after a normal return and
                        // after an exception from the body alike.
                        return body.run();
                     } finally {
                        guard.release();
                     }
                  }
               } catch (InterruptedException e) {
                  // An interrupt during the blocking body surfaces as a CancellationException
                  // whose cause is the InterruptedException.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
               }
            }
            case 6: {
               ResultChecks.throwOnFailure(value);
               LaunchScope scope = (LaunchScope)this.state;
               LifecycleBoundScope observer = (LifecycleBoundScope)this.argument;
               ObserverHolder holder = observer.lifecycle;
               // A lifecycle at INITIALIZED or later gets the observer added. A lower state
               // cancels the job of the scope passed to invoke instead, and no observer is
               // registered.
               if (holder.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                  holder.addObserver(observer);
               } else {
                  JobUtils.cancel(scope.getScopeContext(), null);
               }
               return UnitValue.INSTANCE;
            }
            case 7: {
               ResultChecks.throwOnFailure(value);
               ArrayList list = (ArrayList)this.state;
               ItemOwner owner = (ItemOwner)this.argument;
               // An empty list finishes with UnitValue; a non-empty one reaches ErrorUtils.fail in
               // both branches.
               if (list.size() > 0) {
                  if (list.get(0) == null) {
                     ItemList items = OwnerUtils.resolve(owner).items;
                     new ArrayList<>(items.size());
                     if (items.size() <= 0) {
                        throw null;
                     }
                     items.get(0).getClass();
                     ErrorUtils.fail();
                  } else {
                     ErrorUtils.fail();
                  }
                  return null;
               }
               return UnitValue.INSTANCE;
            }
            case 8: {
               LaunchScope scope = (LaunchScope)this.state;
               ResultChecks.throwOnFailure(value);
               FocusRequester target = (FocusRequester)this.argument;
               try {
                  FocusRequester.visitChildren(target);
               } catch (Throwable e) {
                  // a failed focus request is ignored
               }
               return UnitValue.INSTANCE;
            }
            case 9: {
               ResultChecks.throwOnFailure(value);
               ((ActionHandler)this.state).invoke(((ScreenUiState)((StateHolder)this.argument).getValue()).current);
               return UnitValue.INSTANCE;
            }
            case 10: {
               ResultChecks.throwOnFailure(value);
               View view = (View)this.state;
               Object tag = view.getTag();
               AttachedTag attached;
               // A tag of any other type, or no tag, is left on the view, and the callback is not
               // called.
               if (tag instanceof AttachedTag) {
                  attached = (AttachedTag)tag;
               } else {
                  attached = null;
               }
               if (attached != null) {
                  SuspendFunction2 callback = (SuspendFunction2)this.argument;
                  // The callback runs only when flag 27 is set on the tag, but the tag is cleared
                  // from the view whenever it was an AttachedTag.
                  if (((TagFlags)attached).isSet(27)) {
                     callback.invoke(attached, view);
                  }
                  view.setTag(null);
               }
               return UnitValue.INSTANCE;
            }
            case 11: {
               ResultChecks.throwOnFailure(value);
               LifecycleHolder holder = (LifecycleHolder)this.state;
               // The new state is written before update is called.
               holder.state = (LifecycleState)this.argument;
               holder.update();
               return UnitValue.INSTANCE;
            }
            case 12: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               JsonFormat json = JsonFormat.DEFAULT;
               DeviceLogin wrapped = (DeviceLogin)this.argument;
               // The login is encoded with the default JSON format and stored as one string under
               // DEVICE_CODE.
               String encoded = json.encodeToString(ValueSerializer.of(DeviceLogin.Companion.serializer()), wrapped);
               store.set(AuthStorage.DEVICE_CODE, encoded);
               return UnitValue.INSTANCE;
            }
            case 13: {
               Boolean enabled = Boolean.TRUE;
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               // Three one-time steps follow. Each is guarded by its own Boolean flag, and that
               // flag is set to TRUE after the step whether or not it changed any ids, so a later
               // run skips any step whose flag reads TRUE.
               PrefKey seededKey = SettingsRepository.DEFAULTS_SEEDED;
               Object seeded = store.get(seededKey);
               Map values = store.values;
               boolean alreadySeeded = Checks.areEqual(seeded, enabled);
               PrefKey removedKey = SettingsRepository.REMOVED_IDS;
               PrefKey secondaryKey = SettingsRepository.SECONDARY_IDS;
               if (!alreadySeeded) {
                  // seed the defaults only when nothing was stored before
                  Long updated = (Long)store.get(updatedAt);
                  // Seeding needs UPDATED_AT unset or zero and an empty EXTRA_IDS set.
                  if ((updated != null ? updated.longValue() : 0L) == 0L && SettingsRepository.toIntSet((Set)store.get(SettingsRepository.EXTRA_IDS)).isEmpty()) {
                     PrefKey primaryKey = SettingsRepository.PRIMARY_IDS;
                     // It also needs empty primary and removed sets, and a secondary set that is
                     // empty once 67 is taken out. A secondary set of exactly {67} still counts as
                     // empty, while {5, 67} blocks seeding.
                     if (SettingsRepository.toIntSet((Set)store.get(primaryKey)).isEmpty() && SettingsRepository.toIntSet((Set)store.get(removedKey)).isEmpty()
                           && SetOps.minus(SettingsRepository.toIntSet((Set)store.get(secondaryKey)), new Integer(67)).isEmpty()) {
                        Iterable primaryDefaults = (Iterable)DefaultIds.PRIMARY;
                        ArrayList primaryIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(primaryDefaults, 10));
                        // Each default id is stored as its decimal string, so the saved set holds
                        // text such as "12", not numbers.
                        for (Number number : (Iterable<Number>)primaryDefaults) {
                           primaryIds.add(String.valueOf(number.intValue()));
                        }
                        store.put(primaryKey, IterableUtils.toSet(primaryIds));
                        Iterable secondaryDefaults = (Iterable)DefaultIds.SECONDARY;
                        ArrayList secondaryIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(secondaryDefaults, 10));
                        for (Number number : (Iterable<Number>)secondaryDefaults) {
                           secondaryIds.add(String.valueOf(number.intValue()));
                        }
                        store.set(secondaryKey, IterableUtils.toSet(secondaryIds));
                     }
                  }
                  // Set even when the conditions above failed, so a store that already held data
                  // is not seeded on a later run either.
                  store.set(seededKey, Boolean.TRUE);
               }
               PrefKey id67Key = SettingsRepository.ID_67_ADDED;
               boolean added67 = Checks.areEqual(store.get(id67Key), enabled);
               Set existing = EmptySetHolder.INSTANCE;
               if (!added67) {
                  // 67 is added to the secondary set unless the removed set or the secondary set
                  // already contains it; a missing secondary key starts from the empty set.
                  // Example: secondary {5} with removed {} becomes secondary {5, 67}.
                  Set removed = SettingsRepository.toIntSet((Set)store.get(removedKey));
                  Set secondary;
                  if (values.containsKey(secondaryKey)) {
                     secondary = SettingsRepository.toIntSet((Set)store.get(secondaryKey));
                  } else {
                     secondary = existing;
                  }
                  if (!removed.contains(new Integer(67)) && !secondary.contains(new Integer(67))) {
                     Iterable withId = SetOps.plus(secondary, new Integer(67));
                     ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(withId, 10));
                     for (Number number : (Iterable<Number>)withId) {
                        ids.add(String.valueOf(number.intValue()));
                     }
                     store.put(secondaryKey, IterableUtils.toSet(ids));
                  }
                  store.set(id67Key, Boolean.TRUE);
               }
               PrefKey id74Key = SettingsRepository.ID_74_ADDED;
               if (!Checks.areEqual(store.get(id74Key), enabled)) {
                  // Same rule for 74, reading the secondary set from the store again; when the key
                  // is absent, existing is still the empty set from above, because the 67 step
                  // never reassigns it.
                  Set removed = SettingsRepository.toIntSet((Set)store.get(removedKey));
                  if (values.containsKey(secondaryKey)) {
                     existing = SettingsRepository.toIntSet((Set)store.get(secondaryKey));
                  }
                  if (!removed.contains(new Integer(74)) && !existing.contains(new Integer(74))) {
                     Iterable withId = SetOps.plus(existing, new Integer(74));
                     ArrayList ids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(withId, 10));
                     for (Number number : (Iterable<Number>)withId) {
                        ids.add(String.valueOf(number.intValue()));
                     }
                     store.put(secondaryKey, IterableUtils.toSet(ids));
                  }
                  store.set(id74Key, Boolean.TRUE);
               }
               return UnitValue.INSTANCE;
            }
            case 14: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               // The enum's name is stored, and UPDATED_AT is stamped with the current time in
               // milliseconds. A nonzero stamp on its own keeps label 13 from seeding defaults
               // later.
               String quality = ((VideoQuality)this.argument).name();
               store.set(SettingsRepository.VIDEO_QUALITY, quality);
               long currentTimeMillis = System.currentTimeMillis();
               store.set(updatedAt, new Long(currentTimeMillis));
               return UnitValue.INSTANCE;
            }
            case 15: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               // Stores the settings' key string, then stamps UPDATED_AT like label 14.
               String settingsKey = ((SubtitleSettings)this.argument).key;
               store.set(SettingsRepository.SUBTITLE_SETTINGS, settingsKey);
               long currentTimeMillis = System.currentTimeMillis();
               store.set(updatedAt, new Long(currentTimeMillis));
               return UnitValue.INSTANCE;
            }
            case 16: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               String urlVal = (String)this.argument;
               // The comparison is exact, so the same address with a trailing slash is stored
               // rather than removed.
               int length = urlVal.length();
               PrefKey urlKey = SettingsRepository.BASE_URL;
               // an empty or default address clears the stored one
               if (length == 0 || urlVal.equals("https://media.example")) {
                  store.remove(urlKey);
               } else {
                  store.set(urlKey, urlVal);
               }
               return UnitValue.INSTANCE;
            }
            case 17: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               // Labels 17 to 19 store an enum name without touching UPDATED_AT, unlike 14 and 15.
               String format = ((VideoFormat)this.argument).name();
               store.set(SettingsRepository.VIDEO_FORMAT, format);
               return UnitValue.INSTANCE;
            }
            case 18: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               String order = ((DefaultOrder)this.argument).name();
               store.set(SettingsRepository.DEFAULT_ORDER, order);
               return UnitValue.INSTANCE;
            }
            case 19: {
               MutableStore store = (MutableStore)this.state;
               ResultChecks.throwOnFailure(value);
               String period = ((DefaultPeriod)this.argument).name();
               store.set(SettingsRepository.DEFAULT_PERIOD, period);
               return UnitValue.INSTANCE;
            }
            case 20: {
               ResultChecks.throwOnFailure(value);
               SourceCache cache = (SourceCache)this.state;
               // No file gives null. A file that fails to read or decode is deleted and also gives
               // null.
               File file = cache.fileFor((String)this.argument);
               Object cached = null;
               if (file.isFile()) {
                  try {
                     Object decoded = ((kotlinx.serialization.json.Json)cache.getLazyJson().getValue()).decodeFromString(SourceCacheEntry.Companion.serializer(), FileText.readText(file));
                     SourceCacheEntry entry = (SourceCacheEntry)decoded;
                     // entries older than 30 days are ignored
                     cached = (SourceCacheEntry)(((Number)Clock.timeSource.now()).longValue() - entry.savedAt >= 2592000000L ? null : decoded);
                  } catch (Exception e) {
                     file.delete();
                  }
               }
               return cached;
            }
            case 21: {
               ResultChecks.throwOnFailure(value);
               // The pair's second element holds the downloaded bytes, which the extractor reads
               // through ByteDataSource.
               byte[] data = (byte[])((DownloadSnapshot)this.argument).second;
               HlsVariantParser helper = HlsPlaylistFetcher.helper;
               MediaExtractor extractor = new MediaExtractor();
               try {
                  extractor.setDataSource(new ByteDataSource(data));
                  // Tracks are scanned in index order from 0 up to getTrackCount() - 1. null is
                  // returned when no track is video; normalizedHeight gives every size a class.
                  Iterator tracks = RangeUtils.until(0, extractor.getTrackCount()).iterator();
                  Integer resolution;
                  // first video track with a known resolution wins
                  do {
                     if (!((IntRangeIterator)tracks).hasNext) {
                        return null;
                     }
                     MediaFormat trackFormat = extractor.getTrackFormat(((IntRangeIterator)tracks).nextInt());
                     String mime = trackFormat.getString("mime");
                     if (mime != null && StringMatching.startsWith(mime, "video/", false)) {
                        HlsVariantParser parser = HlsPlaylistFetcher.helper;
                        // A video track whose normalizedHeight is null does not end the search;
                        // the loop moves on to the next track.
                        resolution = HlsVariantParser.normalizedHeight(trackFormat.getInteger("width"), trackFormat.getInteger("height"));
                     } else {
                        resolution = null;
                     }
                  } while (resolution == null);
                  return resolution;
               } finally {
                  // Runs on both returns and on any exception, so the extractor is released on
                  // every path.
                  extractor.release();
               }
            }
            case 22: {
               ResultChecks.throwOnFailure(value);
               // Each header pair from state becomes a request property before getResponseCode is
               // read, which is the call that sends the request.
               URLConnection connection = new URL((String)this.argument).openConnection();
               HttpURLConnection conn = (HttpURLConnection)connection;
               InputStream stream;
               try {
                  // Connect timeout is 10 seconds and read timeout 15 seconds.
                  conn.setConnectTimeout(10000);
                  conn.setReadTimeout(15000);
                  for (Map.Entry entry : (Set<Map.Entry>)((Map)this.state).entrySet()) {
                     conn.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
                  }
                  int code = conn.getResponseCode();
                  // Only codes 200 to 299 pass. A 404, for example, throws IllegalStateException
                  // with the message HTTP 404, and the catch below disconnects before rethrowing.
                  if (200 > code || code >= 300) {
                     String msg = "HTTP " + conn.getResponseCode();
                     throw new IllegalStateException(msg.toString());
                  }
                  stream = conn.getInputStream();
               } catch (Throwable e) {
                  conn.disconnect();
                  throw e;
               }
               byte[] bytes;
               try {
                  ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                  // Reads in 16384-byte chunks and checks the size after each write. A body of
                  // exactly 3145728 bytes (3 × 1024 × 1024) is accepted; anything larger fails
                  // with subtitles too large after buffering at most one chunk past the limit.
                  byte[] chunk = new byte[16384];
                  while (true) {
                     int read = stream.read(chunk);
                     if (read >= 0) {
                        buffer.write(chunk, 0, read);
                        if (buffer.size() > 3145728) {
                           throw new IllegalStateException("subtitles too large");
                        }
                        continue;
                     }
                     bytes = buffer.toByteArray();
                     break;
                  }
               } catch (Throwable e) {
                  try {
                     // closeFinally closes the stream alongside the failure; the connection is
                     // then dropped before the exception leaves.
                     CloseableUtils.closeFinally(stream, e);
                     throw e;
                  } catch (Throwable rethrown) {
                     conn.disconnect();
                     throw rethrown;
                  }
               }
               ArrayList cues;
               try {
                  stream.close();
                  ParserConfig config = SubtitleParser.DEFAULT;
                  String text = new String(bytes, TextCharsets.UTF_8);
                  // text that is not valid UTF-8 is read as windows-1251
                  cues = SubtitleParser.parse(StringOps.removePrefix(StringOps.contains(text, '\ufffd')
                        ? new String(bytes, Objects.requireNonNull(Charset.forName("windows-1251"))) : text,
                        "\ufeff"));
               } catch (Throwable e) {
                  conn.disconnect();
                  throw e;
               }
               // Reached only after a successful parse. Every failure path above disconnects on
               // its own, so each request ends disconnected.
               conn.disconnect();
               return cues;
            }
            case 23: {
               ResultChecks.throwOnFailure(value);
               ArrayList pairs = (ArrayList)this.state;
               Context ctx = (Context)this.argument;
               int size = pairs.size();
               int i = 0;
               // Each pair holds an id in first and a category in second. Every pair gets its own
               // request, launched on the store's scope with its workContext and registered with
               // RequestTracker.
               while (i < size) {
                  Object item = pairs.get(i);
                  i++;
                  DownloadSnapshot pair = (DownloadSnapshot)item;
                  String imdbId = (String)pair.first;
                  String category = (String)pair.second;
                  // The store is looked up from the provider again for every pair.
                  SubtitleStore store = SubtitleRepository.PROVIDER.get(ctx);
                  SubtitleRequest request = SubtitleRepository.createRequest(ctx, imdbId, category, new DefaultOption((byte)14));
                  RequestTracker.track(request, CoroutineBuilders.launchJob(store.scope, (ScopeContext)store.settings.workContext.getValue(), new RepoRunnable(store, request, null, (byte)0), 2));
               }
               return UnitValue.INSTANCE;
            }
            case 24: {
               ResultChecks.throwOnFailure(value);
               String it = (String)((StateHolder)this.argument).getValue();
               // A null value is skipped, so nothing is saved.
               if (it != null) {
                  ((StringSettingStore)this.state).save(it);
               }
               return UnitValue.INSTANCE;
            }
            case 25: {
               LaunchScope scope = (LaunchScope)this.state;
               ResultChecks.throwOnFailure(value);
               TvGuideRepository repo = (TvGuideRepository)this.argument;
               Object config;
               try {
                  // Any throwable while reading or decoding the guide file is caught, and the body
                  // returns null instead of throwing.
                  config = (ConfigModel)TvGuideRepository.JSON.decodeFromString(ValueSerializer.of(ConfigModel.Companion.serializer()), FileText.readText(repo.getGuideFile()));
               } catch (Throwable e) {
                  config = new Failure(e);
               }
               return !(config instanceof Failure) ? config : null;
            }
            case 26: {
               Object pending = this.state;
               ResultChecks.throwOnFailure(value);
               ((PendingJob)this.argument).complete(null);
               return new Results(pending);
            }
            default: {
               ResultChecks.throwOnFailure(value);
               Context context = ((AppHolder)this.state).context;
               File file = (File)this.argument;
               // The package name serves as the authority passed to FileSharing.share along with
               // the file.
               String authority = context.getPackageName();
               FileSharing.share(context, file, authority);
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows whatever a body threw, unchanged, including checked exceptions from the
         // network and media calls.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast makes no check at runtime, so the original throwable is
      // thrown as it is and the method never returns normally.
      throw (T)thrown;
   }
}
