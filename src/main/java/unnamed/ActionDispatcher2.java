/*
 * Picks one behaviour per instance from the byte id fixed at construction and runs it on the
 * single argument passed to invoke. Each branch casts that argument to the type it expects, so
 * passing the wrong type throws ClassCastException. Branches that act only for their side effects,
 * or do nothing, return VoidResult.INSTANCE. The others return a string, boolean, score, Activity,
 * view or configuration object. Every id not matched by 0 through 28, including negative bytes,
 * reaches the callback-cancelling default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;
import java.util.Map;

/**
 * Runs one of several small callbacks, selected by the id given at construction.
 */
public final class ActionDispatcher2 implements ActionHandler {
   /**
    * Read on every invoke call; since it is final, one instance always runs the same branch.
    */
   public final byte dispatcherId;

   public ActionDispatcher2(byte dispatcherId) {
      this.dispatcherId = dispatcherId;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.dispatcherId) {
         case 0 -> {
            // Only the cast happens here; the scope is otherwise unused, as in the other
            // cast-and-return branches.
            Scope scope = (Scope) it;
            return VoidResult.INSTANCE;
         }
         case 1 -> {
            String text = (String) it;
            return StringSplitter.trim(text).toString();
         }
         case 2 -> {
            String id = (String) it;
            // Both checks must pass, so an empty or whitespace-only id gives false.
            return !id.isEmpty() && !TextChecks.isBlank(id);
         }
         case 3 -> {
            // Ranks a stream source: DRM-protected sources go last, plain http and the
            // unprotected 1internet.tv sources score a little higher.
            String source = (String) it;
            String s = source.toLowerCase(Locale.ROOT);
            int sc = 0;
            if (StringSplitter.contains(s, "widevine", false) ||
                  StringSplitter.contains(s, "playready", false) ||
                  StringSplitter.contains(s, "fairplay", false) ||
                  StringSplitter.contains(s, "mobdrm", false)) {
               sc -= 100;
            }

            if (StringUtils.startsWith(s, "http://", false)) {
               sc += 5;
            }

            // The mobdrm exclusion keeps a protected source on that host from also earning the +8
            // bonus.
            if (StringSplitter.contains(s, "1internet.tv", false) &&
                  !StringSplitter.contains(s, "mobdrm", false)) {
               sc += 8;
            }

            return Integer.valueOf(sc);
         }
         case 4 -> {
            String text = (String) it;
            // Negating the length makes ascending order of the results put longer strings first:
            // "abc" yields -3 and "a" yields -1.
            return Integer.valueOf(-text.length());
         }
         case 5 -> {
            // Walks the ContextWrapper chain up to the hosting Activity, if any.
            ContextHolder holder = (ContextHolder) it;
            ContextKey key = ContextKeys.KEY;
            // The context is read from the holder under ContextKeys.KEY; a null result skips the
            // loop and returns null.
            Context ctx = (Context) LocalLookup.currentValue(holder, key);

            while (ctx instanceof ContextWrapper) {
               // Activity is itself a ContextWrapper, so it must be tested inside the loop before
               // unwrapping further.
               if (ctx instanceof Activity) {
                  return (Activity) ctx;
               }

               ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            // Reached when the chain ends in a context that is not a wrapper without any Activity
            // being found.
            return null;
         }
         case 6 -> {
            Context context = (Context) it;
            CaptionView view = new CaptionView(context);
            // Embedded caption styles and font sizes are turned off so the fixed style set below
            // applies to every cue.
            view.setApplyEmbeddedStyles(false);
            view.setApplyEmbeddedFontSizes(false);
            view.setStyle(new CaptionStyle(-1, 0, 0, 1, -16777216, null));
            view.setBottomPaddingFraction(0.06F);
            return view;
         }
         case 7 -> {
            Integer value = (Integer) it;
            return VoidResult.INSTANCE;
         }
         case 8 -> {
            Long value = (Long) it;
            return VoidResult.INSTANCE;
         }
         case 9 -> {
            PlayerSession session = (PlayerSession) it;
            // Nothing happens for an inactive session or a closed state.
            if (session.isActive()) {
               PlayerSessionState state = session.state;
               if (!state.closed) {
                  ActionHandler next = session.source.getHandler();
                  // When the source has a current item, only a flush is needed; the pending values
                  // and current stay as they are.
                  if (session.source.getCurrent() != null) {
                     state.flush();
                  } else if (next == null) {
                     state.pendingSource = null;
                     state.pendingTarget = null;
                     state.current = null;
                     state.flush();
                  } else {
                     state.pendingSource = null;
                     state.pendingTarget = null;
                     state.scheduleUpdate(session, 9223372034707292159L, 0L);
                     state.current = next;
                  }
               }
            }

            return VoidResult.INSTANCE;
         }
         case 10 -> {
            PlayerSession session = (PlayerSession) it;
            if (session.isActive()) {
               ResourceKey key = session.key;
               // A null key, a missing resource map or an unmapped key leaves everything
               // untouched.
               if (key != null) {
                  PlayerSessionState state = session.state;
                  SessionResource resource = null;
                  ResourceMap resources = state.resources;
                  if (resources != null) {
                     resource = (SessionResource) resources.get(key);
                  }

                  if (resource != null) {
                     Tracker tracker = state.tracker;
                     if (tracker != null) {
                        tracker.untrack(key);
                     }

                     // The key is untracked and the resource detached from the state before
                     // release, so the state no longer holds it once it is released.
                     state.detach(resource);
                     resource.release();
                  }
               }
            }

            return VoidResult.INSTANCE;
         }
         case 11 -> {
            Long value = (Long) it;
            return VoidResult.INSTANCE;
         }
         case 12 -> {
            Measurer measurer = (Measurer) it;
            float size = Dimens.toFloat(measurer.source.getSize());
            FloatScale scale = new FloatScale(size);
            return measurer.apply(new ScaleOperation(scale, (byte) 0));
         }
         case 13 -> {
            FloatSink sink = (FloatSink) it;
            sink.accept(1);
            return VoidResult.INSTANCE;
         }
         case 14 -> {
            AnimationTarget target = (AnimationTarget) it;
            target.render();
            // The aspect ratio computed below is the width divided by the height, both taken from
            // the pie's packed size.
            Pie pie = target.pie;
            // Size is packed as two floats: width in the high 32 bits, height in the low 32 bits.
            float aspect = Float.intBitsToFloat((int) (pie.getSize() >> 32))
                  / Float.intBitsToFloat((int) (pie.getSize() & 0xFFFFFFFFL));
            long duration = pie.getDuration();
            Director director = pie.session;
            // The director's position is saved before entering its guard and restored in the
            // finally block, so it is reset even if the animation setup throws.
            long position = director.getPosition();
            director.guard().enter();

            try {
               ((AnimationClock) director.clock).setSpeed(aspect, 1.0F, duration);
               // The two keyframes sit at 0.6 and 1.0 of the timeline and carry different colour
               // values.
               KeyframeState[] keyframes = new KeyframeState[2];
               Float firstStop = 0.6F;
               keyframes[0] = new KeyframeState(firstStop, new ColorValue(ColorValue.FIRST));
               Float secondStop = 1.0F;
               keyframes[1] = new KeyframeState(secondStop, new ColorValue(ColorValue.SECOND));
               // The third argument to create is half the pie's height, read from the low 32 bits
               // of the packed size.
               Animator.animate(target, AnimationUtils.create(keyframes, pie.getDuration(),
                     Float.intBitsToFloat((int) (0xFFFFFFFFL & pie.getSize())) / 2.0F), 0L, 0L, 0.0F, null, 6, 62);
            } finally {
               SessionLocks.restore(director, position);
            }

            return VoidResult.INSTANCE;
         }
         case 15 -> {
            Marker marker = (Marker) it;
            // Always true, whatever marker is given.
            return Boolean.TRUE;
         }
         case 16 -> {
            ScopeHelpers.configure((Scope) it);
            return VoidResult.INSTANCE;
         }
         case 17 -> {
            Scope scope = (Scope) it;
            scope.set(ScopeKeys.MARKER, VoidResult.INSTANCE);
            return VoidResult.INSTANCE;
         }
         case 18 -> {
            OpenRange range = (OpenRange) it;
            // Produces half-open range notation: start 2 and end 5 give "[2, 5)".
            return StringHelpers.concatPair("[", range.start, ", ", range.end, ")");
         }
         case 19 -> {
            Map.Entry entry = (Map.Entry) it;
            Object value = entry.getValue();
            // Byte arrays are joined element by element with ", " instead of being printed as an
            // array reference; any other value, including null, goes through String.valueOf.
            String text = value instanceof byte[] ? ArrayJoiner.join((byte[]) value, ", ", null, 56)
                  : String.valueOf(entry.getValue());
            // Each entry becomes an indented "  name = value" line, e.g. "  volume = 3".
            return "  " + ((PrefKey) entry.getKey()).name + " = " + text;
         }
         case 20 -> {
            Source source = (Source) it;
            return new SourceWrapper(source);
         }
         case 21 -> {
            Provider provider = (Provider) it;
            // Both fonts are resolved with the same arguments, 700 and 6.
            return new MotionConfig(FontFactory.primary(FontFactory.resolveFont(700, 6, null), 2),
                  FontFactory.secondary(FontFactory.resolveFont(700, 6, null), 2));
         }
         case 22 -> {
            Provider provider = (Provider) it;
            // Builds the same configuration as id 21.
            return new MotionConfig(FontFactory.primary(FontFactory.resolveFont(700, 6, null), 2),
                  FontFactory.secondary(FontFactory.resolveFont(700, 6, null), 2));
         }
         case 23 -> {
            return VoidResult.INSTANCE;
         }
         case 24 -> {
            SchemaBuilder builder = (SchemaBuilder) it;
            SchemaBuilder.addField(builder, "type", Types.STRING);
            // The schema gets a string "type" field and a "value" field described as class "Any"
            // with an empty descriptor array.
            SchemaBuilder.addField(builder, "value", Descriptors.createClass("Any", new TrackGroupBase[0]));
            return VoidResult.INSTANCE;
         }
         case 25 -> {
            Scope scope = (Scope) it;
            return VoidResult.INSTANCE;
         }
         case 26 -> {
            Scope scope = (Scope) it;
            return VoidResult.INSTANCE;
         }
         case 27 -> {
            PlaybackOptions capabilities = (PlaybackOptions) it;
            // Leaves the playback options enabled, not paused and muted.
            capabilities.enabled = true;
            capabilities.paused = false;
            capabilities.muted = true;
            return VoidResult.INSTANCE;
         }
         case 28 -> {
            BufferSettings config = (BufferSettings) it;
            config.setMinBuffer(8000L);
            config.setMaxBuffer(70000L);
            return VoidResult.INSTANCE;
         }
         default -> {
            // The argument must be a CallbackHolder; a null callback is skipped.
            CancellableCallback callback = ((CallbackHolder) it).callback;
            if (callback != null) {
               callback.cancel();
            }

            return VoidResult.INSTANCE;
         }
      }
   }
}
