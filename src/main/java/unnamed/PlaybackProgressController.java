/*
 * View model for a vertical list of playable items. It builds and configures the player, holds the
 * UI state in a state flow and persists per-item progress in the "vertical-progress" shared
 * preferences. Selecting an item saves the outgoing item's progress, cancels the load and seek
 * jobs and launches a FeedItemLoader; visibility and ad state together decide playWhenReady. Every
 * stored key starts with generation, so entries written under another generation are not read
 * back. State updates go through compareAndSet retry loops, so each update is applied to the
 * latest value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.media3.common.TrackSelectionOverride;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class PlaybackProgressController extends BaseViewModel {
   public final PlayerConfig config;
   public final ApiService dispatcher;
   public final SessionManager2 repository;
   public final SettingsRepository source;
   public final StateFlowImpl state;
   public final StateFlow uiState;
   public final StateFlow progressState;
   public final FeedEventChannel eventChannel;
   public final Flow eventFlow;
   public final HttpConfig loadControl;
   public final FeatureFlags player;
   public final SharedPreferences prefs;
   public final LogEntries pendingSaves;
   /**
    * Seeded with the config id at construction.
    */
   public final Set requestedKeys;
   public final LruCache lruCache;
   // The controller under the names of its item load (VideoLoader kind 3).
   public final FeedLoadView loadView = new FeedLoadView(this);
   /**
    * Job of the current item load; selectItem cancels it before starting another.
    */
   public ConnectionSource loadJob;
   /**
    * Job of the last seekToItem call; it is also cancelled when the item changes.
    */
   public ConnectionSource seekJob;
   /**
    * Job of the progress poller; startPolling launches a new one only when this is absent or no
    * longer active.
    */
   public ConnectionSource saveJob;
   public TrackSelectionOverride surface;
   /**
    * Visibility as last set by setVisible; resuming playback requires it.
    */
   public boolean playWhenReady;
   // Subtitles in any language are taken when none is Russian.
   public boolean allowAnyTrack;
   public boolean isLoading;
   public boolean isAdPlaying;
   /**
    * Key of the loaded item; selectItem clears it when switching items, and saveProgress writes
    * nothing unless it matches the current item's key.
    */
   public String currentKey;
   /**
    * Prefix of every preference key read or written here.
    */
   public long generation;
   public boolean pendingLoad;
   public int startIndex;
   public int endIndex;

   public PlaybackProgressController(
         PlayerConfig var1,
         Context var2,
         ApiService var3,
         SessionManager2 var4,
         SettingsRepository var5,
         androidx.media3.datasource.cache.Cache var6) {
      super();
      // Each dependency except the config and context throws here if null.
      var3.getClass();
      var4.getClass();
      var5.getClass();
      var6.getClass();
      this.config = var1;
      this.dispatcher = var3;
      this.repository = var4;
      this.source = var5;
      Map var8 = Collections.emptyMap();
      EmptyList var7 = EmptyList.INSTANCE;
      // The initial state has empty lists and an empty progress map.
      this.state = StateFlowDefaults.mutableStateOf(new ProgressUiState(var7, false, 0, 0, true, null, null, false, false, 0L, 0L, 0, 0, true, false, false, var7, var8));
      this.uiState = FlowOperators.asStateFlow(this.state);
      // Settings data store values, mapped through Delay, are shared eagerly in the view-model
      // scope, with VideoFormat.MEDIUM as the value before the first emission.
      this.progressState = FlowOperators.stateIn(
         new Delay(SettingsDataStoreKt.getDataStore(var2).getData(), (byte)6),
         FileUtils2.viewModelScope(this),
         SharingPolicy.Eagerly,
         VideoFormat.MEDIUM
      );
      this.eventChannel = StateFlowDefaults.channel(1, 5, null);
      this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel.channel);
      // Load error policy: cross-protocol redirects allowed, a 10 s read timeout and a 20 s
      // connect timeout.
      HttpConfig var9 = new HttpConfig();
      var9.crossProtocolRedirectEnabled = true;
      var9.readTimeoutMs = 10000;
      var9.connectTimeoutMs = 20000;
      this.loadControl = var9;
      PlayerBuilder var10 = new PlayerBuilder(var2);
      SourceConfig var11 = new SourceConfig();
      var11.dataSourceFactory = var6;
      var11.loadErrorHandlingPolicy = this.loadControl;
      var11.primaryTargetWindowOffsetDefaultPositionMs = 2;
      var10.setMediaSourceFactory(new MediaSourceFactory(var11));
      HashMap var12 = new HashMap();
      var12.put(TrackTypes.VIDEO.defaultKey, 144179200);
      Checks.checkState(!false);
      // Each define call checks one buffer relation, for example minBufferMs 8320 against
      // bufferForPlaybackMs 1040 and maxBufferMs 31200 against minBufferMs 8320, so changing one
      // value may need its partner and the constructor arguments below changed too.
      BufferProperties.define(1040, 0, "bufferForPlaybackMs", "0");
      BufferProperties.define(2080, 0, "bufferForPlaybackAfterRebufferMs", "0");
      BufferProperties.define(8320, 1040, "minBufferMs", "bufferForPlaybackMs");
      BufferProperties.define(8320, 2080, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
      BufferProperties.define(31200, 8320, "maxBufferMs", "minBufferMs");
      Checks.checkState(!false);
      Checks.checkState(!false);
      DefaultAllocator var13 = new DefaultAllocator((byte)2);
      var10.setLoadControl(
         new BufferProperties(
            var13, 8320, 8320, 31200, 31200, 1040, 1040, 2080, 2080, 25165824, false, var12
         )
      );
      var10.setRendererFactory(new RendererFactory(3));
      var10.configure();
      FeatureFlags var16 = var10.build();
      PlayerParameters var17 = (PlayerParameters)var16.getParameters();
      var17.getClass();
      PlayerParametersBuilder var18 = new PlayerParametersBuilder(var17);
      var18.setPreferredAudioLanguage("");
      var18.clearVideoOverrides();
      var18.clearAudioOverrides();
      var18.clearTrackSelections();
      // Track type 3 starts disabled; applySurface later decides whether to enable it.
      var18.setTrackTypeDisabled(3, true);
      var16.setParameters(var18.build());
      this.player = var16;
      // Progress entries live in this private preferences file.
      this.prefs = var2.getSharedPreferences("vertical-progress", 0);
      this.startIndex = 1;
      this.endIndex = Integer.MAX_VALUE;
      this.pendingSaves = new LogEntries();
      String[] var14 = new String[]{var1.id};
      int var19 = CollectionSizes.mapCapacity(1);
      LinkedHashSet var20 = new LinkedHashSet(var19);
      var20.add(var14[0]);
      this.requestedKeys = var20;
      this.lruCache = new LruCache(4, 0.75F, true, (byte)4);
      // The coroutines and listener receive this controller only after every field has been
      // assigned.
      BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new StartupCoroutine(this, null, (byte)1), 3);
      ListenerAdapter var15 = new ListenerAdapter(this, (byte)1);
      var16.addListener(var15);
      BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new ConnectionJob(this, null, (byte)13), 3);
      BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new PollingCoroutine(this, null), 3);
   }

   /**
    * Returns first / second clamped to [0, 1], or null when the snapshot is null or its second
    * value is not positive. Example: 30000 and 60000 give 0.5; 70000 and 60000 give 1.0.
    */
   public static Float toFraction(DownloadSnapshot var0) {
      Object var1;
      if (var0 != null && ((Number)var0.second).longValue() > 0L) {
         var1 = var0;
      } else {
         var1 = null;
      }

      if (var1 != null) {
         float var2 = ((Number)var0.first).longValue();
         float var3 = ((Number)var0.second).floatValue();
         return RangeUtils.clamp(var2 / var3, 0.0F, 1.0F);
      } else {
         return null;
      }
   }

   @Override
   public final void onCleared() {
      // Progress is saved while the player still exists, before it is released.
      this.saveProgress();
      this.repository.close();
      this.player.release();
   }

   /**
    * Track type 3 is enabled only when var1 is true and a surface override is set; otherwise it is
    * disabled. Any earlier override for that type is cleared first.
    */
   public final void applySurface(boolean var1) {
      TrackSelectionOverride var3 = this.surface;
      FeatureFlags var2 = this.player;
      PlayerParameters var4 = (PlayerParameters)var2.getParameters();
      var4.getClass();
      PlayerParametersBuilder var6 = new PlayerParametersBuilder(var4);
      var6.clearSelectionOverrides(3);
      var6.setTrackTypeDisabled(3, var1 ^ true | var3 == null);
      if (var1 && var3 != null) {
         var6.setVideoSurface(var3);
      }

      var2.setParameters(var6.build());
   }

   // Key of the stored "position|duration" entry of one item.
   public final String buildKey(PlaylistEntry var1) {
      // Format generation|mediaId|start|end: generation 2, id 7 and range 0 to 100 give
      // "2|7|0|100". saveProgress writes "watched|duration" under it.
      StringBuilder var2 = new StringBuilder();
      var2.append(this.generation);
      var2.append('|');
      var2.append(var1.media.id);
      var2.append('|');
      var2.append(var1.position.start);
      var2.append('|');
      var2.append(var1.position.end);
      return var2.toString();
   }

   /**
    * Unparseable parts are dropped, and a missing entry or anything other than exactly two numbers
    * gives null. Example: "45000|60000" gives (45000, 60000).
    */
   public final DownloadSnapshot loadProgress(PlaylistEntry var1) {
      String var2 = this.buildKey(var1);
      SharedPreferences var3 = this.prefs;
      DownloadSnapshot var4 = null;
      String var5 = var3.getString(var2, null);
      if (var5 != null) {
         Iterable var6 = StringSplitter.split(var5, new char[]{'|'});
         ArrayList var7 = new ArrayList();
         for (String var8 : (Iterable<String>)var6) {
            Long var9 = StringUtils.parseLong(var8);
            if (var9 != null) {
               var7.add(var9);
            }
         }

         if (var7.size() != 2) {
            var7 = null;
         }

         if (var7 != null) {
            Object var10 = var7.get(0);
            Object var11 = var7.get(1);
            var4 = new DownloadSnapshot(var10, var11);
         }
      }

      return var4;
   }

   public final void startPolling() {
      ConnectionSource var1 = this.saveJob;
      if ((var1 == null || !var1.isActive()) && ((ProgressUiState)this.state.getValue()).pollingEnabled) {
         this.saveJob = BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new ProgressPoller(this, null), 3);
      }
   }

   public final void seekToItem(int var1) {
      // An index outside the item list does nothing; the seek job field is replaced only for a
      // valid item.
      PlaylistEntry var2 = (PlaylistEntry)ListUtils.getOrNull(var1, ((ProgressUiState)this.state.getValue()).items);
      if (var2 == null) {
         return;
      }

      this.seekJob = BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new SeekToItemCoroutine(this, var2, null, (byte)13), 3);
   }

   /**
    * Reads the entry under generation|id, which saveProgress fills with start|end|resume, and
    * returns every parseable number in order. Returns null when no entry exists; the list may hold
    * more or fewer than three values.
    */
   public final ArrayList readTimestamps(String var1) {
      StringBuilder var2 = new StringBuilder();
      var2.append(this.generation);
      var2.append('|');
      var2.append(var1);
      String var4 = this.prefs.getString(var2.toString(), null);
      if (var4 != null) {
         Iterable var3 = StringSplitter.split(var4, new char[]{'|'});
         ArrayList var5 = new ArrayList();
         for (String var6 : (Iterable<String>)var3) {
            Long var7 = StringUtils.parseLong(var6);
            if (var7 != null) {
               var5.add(var7);
            }
         }

         return var5;
      }

      return null;
   }

   public final void saveProgress() {
      StateFlowImpl var1 = this.state;
      List var2 = ((ProgressUiState)var1.getValue()).items;
      PlaylistEntry var11 = (PlaylistEntry)ListUtils.getOrNull(((ProgressUiState)var1.getValue()).currentIndex, var2);
      // Nothing is written unless an item exists at the current index and its key matches
      // currentKey.
      if (var11 != null && ObjectsUtil.equals(this.currentKey, var11.key())) {
         FeatureFlags var12 = this.player;
         long var3 = var12.getCurrentPosition();
         if (var3 < 0L) {
            var3 = 0L;
         }

         // A position close to the end resumes from the start next time.
         long var5 = var12.getDuration() > 0L && var3 >= var12.getDuration() - 2000L ? 0L : var3;
         SharedPreferences var6 = this.prefs;
         SharedPreferences.Editor var10 = var6.edit();
         StringBuilder var7 = new StringBuilder();
         var7.append(this.generation);
         var7.append('|');
         var7.append(var11.media.id);
         // Resume entry: key generation|mediaId, value start|end|resume. Example: with duration
         // 100000, position 99000 stores resume 0 because 99000 >= 98000, while position 91000
         // stores 91000.
         SharedPreferences.Editor var9 = var10.putString(var7.toString(), "" + var11.position.start + '|' + var11.position.end + '|' + var5);
         var9.apply();
         long var13 = var12.getDuration();
         if (var13 > 0L) {
            long var15 = var12.getCurrentPosition();
            if (var15 < 0L) {
               var15 = 0L;
            }

            // Near the end counts as fully watched.
            if ((double)var15 >= (double)var13 * 0.9 || var15 >= var13 - 2000L) {
               var15 = var13;
            }

            // Example: duration 100000 and position 91000 reach 90 %, so "100000|100000" is stored
            // and the published fraction is 1.0.
            var6.edit().putString(this.buildKey(var11), var15 + "|" + var13).apply();
            Object var18;
            ProgressUiState var17;
            Map var8;
            // Retry loop: a fresh map is built each attempt, either a copy or a singleton when
            // empty, and the state is replaced only if no other writer changed it meanwhile.
            do {
               var18 = var1.getValue();
               var17 = (ProgressUiState)var18;
               Map var20 = var17.progress;
               String var16 = var11.key();
               Float var19 = RangeUtils.clamp((float)var15 / var13, 0.0F, 1.0F);
               var20.getClass();
               if (var20.isEmpty()) {
                  var8 = Collections.singletonMap(var16, var19);
                  var8.getClass();
               } else {
                  AbstractMap var21 = new LinkedHashMap(var20);
                  var21.put(var16, var19);
                  var8 = var21;
               }
            } while (!var1.compareAndSet(var18, ProgressUiState.copy$default(var17, null, 0, 0, false, null, null, false, false, 0L, 0L, 0, 0, false, false, null, var8, 131071)));
         }
      }
   }

   /**
    * var1 is the item index; var2 forces a reload even when the item is already current.
    */
   public final void selectItem(int var1, boolean var2) {
      StateFlowImpl var3 = this.state;
      PlaylistEntry var6 = (PlaylistEntry)ListUtils.getOrNull(var1, ((ProgressUiState)var3.getValue()).items);
      FeatureFlags var5 = this.player;
      // An index with no item stops playback: progress is saved, both jobs are cancelled, the
      // player pauses and polling starts.
      if (var6 == null) {
         this.saveProgress();
         ConnectionSource var4 = this.loadJob;
         if (var4 != null) {
            var4.cancel(null);
         }

         ConnectionSource var8 = this.seekJob;
         if (var8 != null) {
            var8.cancel(null);
         }

         var5.setPlayWhenReady(false);
         this.startPolling();
      } else {
         // A reload clears currentKey and pendingLoad before publishing the new index, so
         // saveProgress writes nothing until currentKey is set again.
         if (var2 || !ObjectsUtil.equals(this.currentKey, var6.key())) {
            this.saveProgress();
            ConnectionSource var7 = this.loadJob;
            if (var7 != null) {
               var7.cancel(null);
            }

            ConnectionSource var9 = this.seekJob;
            if (var9 != null) {
               var9.cancel(null);
            }

            this.currentKey = null;
            this.pendingLoad = false;
            Object var11;
            do {
               var11 = var3.getValue();
            } while (!var3.compareAndSet(var11, ProgressUiState.copy$default((ProgressUiState)var11, null, 0, var1, true, null, null, false, false, 0L, 0L, 0, 0, false, false, EmptyList.INSTANCE, null, 172487)));

            this.loadJob = BuildersKt.launch$default(FileUtils2.viewModelScope(this), null, null, new FeedItemLoader(this, var2, var6, var1, null), 3);
         } else if (this.playWhenReady && !this.isAdPlaying) {
            var5.setPlayWhenReady(true);
         }
      }
   }

   public final void setVisible(boolean var1) {
      this.playWhenReady = var1;
      FeatureFlags var2 = this.player;
      // Hiding saves progress and pauses; showing resumes only when no ad is playing and an item
      // is loaded.
      if (!var1) {
         this.saveProgress();
         var2.setPlayWhenReady(false);
      } else if (!this.isAdPlaying && this.currentKey != null) {
         var2.setPlayWhenReady(true);
      }
   }

   /** Playback of the current item ended: its progress is saved. */
   public final void finishPlayback() {
      this.saveProgress();
   }

   /** IntTask's name for selectItem: the retry of item i (its stream asked for afresh). */
   public final void seek(int var1, boolean var2) {
      this.selectItem(var1, var2);
   }

   public final void refreshAdState() {
      FeatureFlags var2 = this.player;
      // An ad always pauses playback; after it, play resumes only if the list is visible.
      boolean var1 = var2.isPlayingAd();
      this.isAdPlaying = var1;
      if (var1) {
         var2.setPlayWhenReady(false);
      } else if (this.playWhenReady) {
         var2.setPlayWhenReady(true);
      }

   }
}
