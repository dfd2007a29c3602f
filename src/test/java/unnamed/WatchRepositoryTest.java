/*
 * Checks WatchRepository from Java on a Room database and the app's DataStore, running each
 * suspend call to its end with Suspend.run. open() wires the repository to the database's DAO and
 * to a ScheduleState whose DeletionLog records removals in the DataStore. The SyncScheduler it
 * builds is given work that returns at once. The database is opened by name, so closing it and
 * calling open() again reads back the same rows. syncScope is the parent of the scheduler and of
 * the favourites collector, and tearDown cancels it before the database closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.datastore.preferences.core.Preferences;
import androidx.room.Room;

import app.videolist.core.data.library.LibraryDatabase;

import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// PhoneApplication is not in the build yet: a plain Application hosts the storage.
@Config(application = Application.class)
public class WatchRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A parentless Job, so cancelling this scope in tearDown stops everything launched on it.
     */
    private final CoroutineScope syncScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
    private LibraryDatabase db;
    private WatchRepository repository;

    private static final MediaItem MOVIE = new MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020, null, "https://img/301.jpg", null, 7.5);
    private static final MediaItem SERIES = new MediaItem(404L, "Сериал", SectionRequest.SERIES, 2019, null, "https://img/404.jpg", "https://img/404b.jpg", null);

    private WatchRepository open() {
        // Built by LibraryOpenDelegate.NAME rather than in memory, which the reopen in the
        // progress test depends on.
        db = Room.databaseBuilder(app, LibraryDatabase.class, LibraryOpenDelegate.NAME).build();
        // The scheduler's suspend work returns Unit at once, so syncing runs nothing here.
        SyncScheduler scheduler = new SyncScheduler(syncScope, continuation -> Unit.INSTANCE);
        ScheduleState state = new ScheduleState(new DeletionLog(SettingsDataStoreKt.getDataStore(app)), scheduler);
        // The database's DAO is cast to WatchDao, the type the repository and the assertions use.
        return new WatchRepository((WatchDao) db.libraryDao(), state);
    }

    @Before
    public void setUp() {
        repository = open();
    }

    @After
    public void tearDown() {
        // Cancelled first, so the collector launched in the favourites test stops before its
        // database closes.
        JobKt.cancel(syncScope.getCoroutineContext(), null);
        db.close();
    }

    /**
     * Takes the flow's first emission, the list as it stands at that moment.
     */
    private List<ProgressItem> first(MappedFlow flow) throws InterruptedException {
        return Suspend.run(c -> FlowKt.first(flow, c));
    }

    @SuppressWarnings("unchecked")
    private Set<String> deletions(CacheKey key) throws InterruptedException {
        Preferences prefs = Suspend.run(c -> FlowKt.first(SettingsDataStoreKt.getDataStore(app).getData(), c));
        // The set is read under the DeletionLog key for this kind; the asserts below expect its
        // entries to start with the removed item's id and a colon.
        return (Set<String>) prefs.get(DeletionLog.keyOf(key).key);
    }

    @Test
    public void favouritesAreAddedListedRemovedAndTheRemovalRecorded() throws Exception {
        // The list flow follows writes: it emits again after a favourite is added.
        LinkedBlockingQueue<List<ProgressItem>> seen = new LinkedBlockingQueue<>();
        // Collects on the IO dispatcher in syncScope, putting every emitted list on the queue; the
        // collector runs until tearDown cancels the scope.
        BuildersKt.launch(syncScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> repository.getFavorites().collect((value, e) -> {
                    seen.add(value);
                    return Unit.INSTANCE;
                }, c));
        // poll gives null after ten seconds without an emission, and the call on it then fails the
        // test; the first emission is the empty list.
        assertTrue(seen.poll(10, TimeUnit.SECONDS).isEmpty());
        Suspend.run(c -> repository.setFavorite(MOVIE, true, c));
        // The write makes the flow emit again, now with one favourite.
        assertEquals(1, seen.poll(10, TimeUnit.SECONDS).size());

        Suspend.run(c -> repository.setFavorite(SERIES, true, c));
        List<ProgressItem> favorites = first(repository.getFavorites());
        assertEquals(2, favorites.size());
        System.out.println("favorites: " + favorites);

        Suspend.run(c -> repository.setFavorite(MOVIE, false, c));
        favorites = first(repository.getFavorites());
        assertEquals(1, favorites.size());
        assertEquals(SERIES.getId(), favorites.get(0).getMovie().getId());
        assertEquals(SectionRequest.SERIES, favorites.get(0).getMovie().getType());
        Set<String> removed = deletions(CacheKey.FAVORITE);
        assertEquals(1, removed.size());
        // Removing MOVIE leaves one record in the favourite deletion log, keyed by id 301.
        assertTrue(removed.iterator().next().startsWith("301:"));

        // Favouriting again drops the deletion record.
        Suspend.run(c -> repository.setFavorite(MOVIE, true, c));
        assertTrue(deletions(CacheKey.FAVORITE).isEmpty());
        // The raw result of Suspend.run is cast to Boolean; the DAO sees 301 as a favourite again.
        assertTrue((Boolean) Suspend.run(c -> ((WatchDao) db.libraryDao()).isFavorite(301L, c)));
    }

    @Test
    public void progressIsSavedReadBackAfterReopeningAndRemovedWithTheHistory() throws Exception {
        // Season 1, episode 2, position 45000 and duration 90000 ms with the title "Серия 2", all
        // read back below.
        Suspend.run(c -> repository.syncProgress(SERIES, 1, 2, 45000L, 90000L, "Серия 2", null, c));
        // A save without position keeps the stored one for the same episode.
        Suspend.run(c -> repository.syncProgress(SERIES, null, null, null, null, null, null, c));
        // Closing and reopening the database shows the values come from storage, and that the null
        // save in between kept them.
        db.close();
        repository = open();

        WatchDao dao = (WatchDao) db.libraryDao();
        CacheEntry2 entry = Suspend.run(c -> dao.findEntry(404L, c));
        System.out.println("history row: " + entry);
        assertEquals(Integer.valueOf(1), entry.getSeason());
        assertEquals(Integer.valueOf(2), entry.getEpisode());
        assertEquals(45000L, entry.getPosition());
        assertEquals(90000L, entry.getDuration());
        assertEquals("Серия 2", entry.getEpisodeTitle());
        List<EpisodeProgress> episodes = Suspend.run(c -> dao.episodes(404L, c));
        System.out.println("episode rows: " + episodes);
        assertEquals(1, episodes.size());
        assertEquals(45000L, episodes.get(0).getPositionMs());

        List<ProgressItem> progress = first(repository.getProgress());
        System.out.println("progress: " + progress);
        assertEquals(1, progress.size());
        // Progress is position over duration: 45000 / 90000 = 0.5.
        assertEquals(0.5f, progress.get(0).getProgress(), 0.0001f);
        assertEquals(1, first(repository.getHistory()).size());

        // Removing the history drops the entry and its episode rows and records id 404 in the
        // history deletion log.
        Suspend.run(c -> repository.syncHistory(404L, c));
        assertTrue(first(repository.getHistory()).isEmpty());
        assertNull(Suspend.run(c -> dao.findEntry(404L, c)));
        assertTrue(((List<?>) Suspend.run(c -> dao.episodes(404L, c))).isEmpty());
        assertTrue(deletions(CacheKey.HISTORY).iterator().next().startsWith("404:"));
        // SERIES was never favourited in this test, and the history removal does not make it one.
        assertFalse((Boolean) Suspend.run(c -> dao.isFavorite(404L, c)));
    }
}
