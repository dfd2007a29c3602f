/*
 * Coroutine body whose variant byte picks one of twelve tasks, among them deleting a document,
 * writing preferences, saving state to a file, and adjusting torrent file priorities and
 * downloads. r builds a fresh copy for a new completion, h builds that copy and runs its t with
 * s85.a, and t performs the task chosen by variant. first and second hold the captured inputs,
 * while result holds either a captured value or the receiver handed to r. Every variant passes the
 * incoming result to zo3.H before its work.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.Sha1Hash;
import com.frostwire.jlibtorrent.TorrentHandle;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class TorrentFileCoroutine extends lo4 implements uh1 {
    /**
     * Selects the task in r, h and t. Values above 10 take the default branch, which r rebuilds as
     * variant 11.
     */
    public final byte variant;
    /**
     * For variants 0, 3, 4, 8 and 11, this is the value captured by the five-argument constructor;
     * for the others, it is the receiver stored by r.
     */
    public Object result;
    public final Object first;
    public final Object second;

    public TorrentFileCoroutine(Object p0, Object p1, ze0 p2, byte p3) {
        super(2, p2);
        variant = p3;
        first = p0;
        second = p1;
    }

    public TorrentFileCoroutine(Object p0, Object p1, Object p2, ze0 p3, byte p4) {
        super(2, p3);
        variant = p4;
        result = p0;
        first = p1;
        second = p2;
    }

    @Override
    public final ze0 r(ze0 completion, Object value) {
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                return new TorrentFileCoroutine((r24) this.result, (th0) first, (fj4) second, completion, (byte) 0);
            case 1: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((SafDocumentHelper) first, (Uri) second, completion, (byte) 1);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 2: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((ej3) first, (is4) second, completion, (byte) 2);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 3:
                return new TorrentFileCoroutine((Long) this.result, (vz2) first, (rw2) second, completion, (byte) 3);
            case 4:
                return new TorrentFileCoroutine((String) this.result, (vz2) first, (rw2) second, completion, (byte) 4);
            case 5: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((k80) first, (sh3) second, completion, (byte) 5);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 6: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((String) first, (xa5) second, completion, (byte) 6);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 7: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((r84) first, (String) second, completion, (byte) 7);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 8:
                return new TorrentFileCoroutine((kb2) this.result, (nh4) first, (qw2) second, completion, (byte) 8);
            case 9: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((iz4) first, (uy4) second, completion, (byte) 9);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            case 10: {
                TorrentFileCoroutine torrentFileCoroutine = new TorrentFileCoroutine((z55) first, (s55) second, completion, (byte) 10);
                torrentFileCoroutine.result = value;
                return torrentFileCoroutine;
            }
            default:
                return new TorrentFileCoroutine((gd5) this.result, (ap0) first, (qw2) second, completion, (byte) 11);
        }
    }

    @Override
    public final Object h(Object p1, Object p2) {
        Object unit = s85.a;
        // Variants 0, 5, 6, 7, 8, 9 and 11 discard what t returns and report s85.a, while 1, 2, 3,
        // 4 and 10 pass t's return value through.
        switch (variant) {
            case 0: {
                jg0 scope = (jg0) p1;
                ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
                return unit;
            }
            case 1: {
                jg0 scope = (jg0) p1;
                return ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
            }
            case 2: {
                jg0 scope = (jg0) p1;
                return ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
            }
            case 3: {
                jg0 scope = (jg0) p1;
                return ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
            }
            case 4: {
                jg0 scope = (jg0) p1;
                return ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
            }
            case 5: {
                jg0 scope = (jg0) p1;
                ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
                return unit;
            }
            case 6: {
                // Variants 6 and 7 receive an fw2 preferences object instead of a jg0 scope.
                fw2 preferences = (fw2) p1;
                ((TorrentFileCoroutine) r((ze0) p2, preferences)).t(unit);
                return unit;
            }
            case 7: {
                fw2 preferences = (fw2) p1;
                ((TorrentFileCoroutine) r((ze0) p2, preferences)).t(unit);
                return unit;
            }
            case 8: {
                jg0 scope = (jg0) p1;
                ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
                return unit;
            }
            case 9: {
                jg0 scope = (jg0) p1;
                ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
                return unit;
            }
            case 10: {
                jg0 scope = (jg0) p1;
                return ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
            }
            default: {
                jg0 scope = (jg0) p1;
                ((TorrentFileCoroutine) r((ze0) p2, scope)).t(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object t(Object $result) {
        // Stays null unless variant 9 finds a valid torrent handle.
        TorrentHandle handle = null;
        Object unit = s85.a;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0:
                zo3.H($result);
                // Variant 0 calls r24.i with the captured th0 only while the a field of the fj4
                // value is null.
                if (((p24) ((fj4) second).getValue()).a == null) {
                    ((r24) this.result).i((th0) first);
                }
                return unit;
            case 1: {
                jg0 scope = (jg0) this.result;
                zo3.H($result);
                SafDocumentHelper safDocumentHelper = (SafDocumentHelper) first;
                Uri uri = (Uri) second;
                Object deleted;
                try {
                    // Deletion failures are caught, and the Throwable wrapped in uu3 becomes the
                    // value. Either way the outcome is wrapped in vu3, so callers inspect it
                    // rather than catch.
                    deleted = DocumentsContract.deleteDocument(safDocumentHelper.context.getContentResolver(), uri);
                } catch (Throwable e) {
                    deleted = new uu3(e);
                }
                return new vu3(deleted);
            }
            case 2: {
                zo3.H($result);
                jg0 scope = (jg0) this.result;
                ej3 ej = (ej3) first;
                is4 is = (is4) second;
                qf0 firstJob = new qf0(ej, is, null, (byte) 1);
                mg0 start = mg0.UNDISPATCHED;
                // Two qf0 jobs, built with bytes 1 and 2, are started in the same scope with
                // UNDISPATCHED; the call for the second job is returned.
                fw3.M(scope, null, start, firstJob, 1);
                return fw3.M(scope, null, start, new qf0(ej, is, null, (byte) 2), 1);
            }
            case 3: {
                zo3.H($result);
                Long value = (Long) this.result;
                // A null value skips both the update and the job call. Otherwise the value is sent
                // to first as uw4, then i(null) is called on the job when it is present.
                if (value != null) {
                    long longValue = value;
                    ((vz2) first).b(new uw4(longValue));
                    rw2 job = (rw2) second;
                    if (job != null) {
                        ((ij4) job).i(null);
                    }
                }
                return unit;
            }
            case 4: {
                zo3.H($result);
                String value = (String) this.result;
                // Same as variant 3, but for a String sent as cd5.
                if (value != null) {
                    ((vz2) first).b(new cd5(value));
                    rw2 job = (rw2) second;
                    if (job != null) {
                        ((ij4) job).i(null);
                    }
                }
                return unit;
            }
            case 5: {
                jg0 scope = (jg0) this.result;
                zo3.H($result);
                Activity activity = (k80) first;
                sh3 pipState = (sh3) second;
                try {
                    // Any failure while applying the picture-in-picture parameters built by v7.V
                    // is ignored, and the task still returns s85.a.
                    activity.setPictureInPictureParams(v7.V(pipState, pipState.p));
                } catch (Throwable e) {
                }
                return unit;
            }
            case 6: {
                xa5 entry = (xa5) second;
                fw2 preferences = (fw2) this.result;
                zo3.H($result);
                String s = (String) first;
                // Key z64.c is written only when s is non-null and is left unchanged otherwise.
                if (s != null) {
                    preferences.e(z64.c, s);
                }
                long entryValue = entry.a;
                Long boxed = Long.valueOf(entryValue);
                preferences.e(z64.d, boxed);
                preferences.e(z64.e, entry.b);
                String c = entry.c;
                rk3 key = z64.f;
                // Unlike z64.c, a null c removes key z64.f, so the stored value always matches
                // entry.c.
                if (c != null) {
                    preferences.e(key, c);
                } else {
                    preferences.d(key);
                }
                // z64.g is removed on every run of this variant.
                preferences.d(z64.g);
                return unit;
            }
            case 7: {
                fw2 preferences = (fw2) this.result;
                zo3.H($result);
                // Stores r84.f applied to second under key r84.s.
                String s = r84.f((String) second);
                preferences.e(r84.s, s);
                return unit;
            }
            case 8:
                zo3.H($result);
                // Only when the i.b() check passes does it set the qw2 value to TRUE and mark
                // nh4.w.
                if (((kb2) this.result).i.b()) {
                    ((qw2) second).setValue(Boolean.TRUE);
                    ((nh4) first).w = true;
                }
                return unit;
            case 9: {
                jg0 scope = (jg0) this.result;
                zo3.H($result);
                iz4 request = (iz4) first;
                request.b();
                uy4 engine = (uy4) second;
                ConcurrentHashMap e = engine.e;
                ConcurrentHashMap d = engine.d;
                String hash = request.g;
                // Removes the entry for this hash only if it still maps to this request, so a
                // different request under the same hash stays.
                d.remove(hash, request);
                // When request.f is set, the torrent's file at index request.b is set to IGNORE.
                // This happens only if a session exists and the handle is valid, and priority
                // errors are swallowed.
                if (request.f) {
                    SessionManager manager = engine.f();
                    if (manager != null) {
                        TorrentHandle found = manager.find(new Sha1Hash(hash));
                        if (found != null) {
                            if (found.isValid()) {
                                handle = found;
                            }
                            if (handle != null) {
                                try {
                                    handle.filePriority(request.b, Priority.IGNORE);
                                } catch (Throwable e1) {
                                }
                            }
                        }
                    }
                }
                // If engine.e holds no entry for the hash, the torrent goes to engine.i when
                // request.d is set and to engine.d otherwise. Both paths need a session and a
                // found handle.
                if (e.get(hash) == null) {
                    if (request.d) {
                        SessionManager manager = engine.f();
                        if (manager != null) {
                            TorrentHandle found = manager.find(new Sha1Hash(hash));
                            if (found != null) {
                                engine.i(found);
                            }
                        }
                    } else if (e.get(hash) == null) {
                        SessionManager manager = engine.f();
                        if (manager != null) {
                            TorrentHandle found = manager.find(new Sha1Hash(hash));
                            if (found != null) {
                                engine.d(found);
                            }
                        }
                    }
                }
                return unit;
            }
            case 10: {
                jg0 scope = (jg0) this.result;
                zo3.H($result);
                z55 store = (z55) first;
                s55 state = (s55) second;
                try {
                    l32 json = z55.r;
                    // Write to a temporary file first, then move it over the target
                    String tmpPath = store.c().getPath() + ".tmp";
                    File file = new File(tmpPath);
                    fa1.R(file, z55.r.b((w42) s55.Companion.serializer(), state));
                    // If the rename fails, the target is deleted and the rename is tried once
                    // more.
                    if (!file.renameTo(store.c())) {
                        store.c().delete();
                        file.renameTo(store.c());
                    }
                } catch (Throwable e) {
                    // Any failure replaces the unit result with uu3, and the outcome is returned
                    // wrapped in vu3, as in variant 1.
                    unit = new uu3(e);
                }
                return new vu3(unit);
            }
            default:
                zo3.H($result);
                // The default variant calls gd5.m with ap0.k() and false only when the qw2 value
                // is true.
                if ((Boolean) ((qw2) second).getValue()) {
                    ((gd5) this.result).m(((ap0) first).k(), false);
                }
                return unit;
        }
    }
}
