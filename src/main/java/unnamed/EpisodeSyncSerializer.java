/*
 * Converts EpisodeSync values to and from kotlinx.serialization's structured form through a
 * six-element descriptor in which kpId, season and episode are required and positionMs, durationMs
 * and ageMs are optional. deserialize reads elements in whatever order the decoder yields their
 * indices, records each one in a bit mask, and hands the mask with the values to the EpisodeSync
 * constructor. serialize always writes the three required elements and writes each optional one
 * only when it is non-zero or the encoder asks for defaults. childSerializers must list its
 * serializers in the descriptor's index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EpisodeSyncSerializer implements GeneratedSerializer {
   public static final EpisodeSyncSerializer INSTANCE = new EpisodeSyncSerializer();
   /**
    * Built once in the static block below; both deserialize and serialize pass this same instance
    * to every element call.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = EpisodeSyncSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Bit i marks that element i was read: a payload carrying kpId, season and positionMs yields
      // 1|2|8 = 11.
      int seenMask = 0;
      // Fields absent from the input keep these zero values, which matches what serialize omits
      // for the optional longs.
      int season = 0;
      int episode = 0;
      long kpId = 0L;
      long positionMs = 0L;
      long durationMs = 0L;
      long ageMs = 0L;

      boolean reading = true;
      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch(index) {
         // -1 is the decoder's signal that no elements remain, which ends the loop.
         case -1:
            reading = false;
            break;
         case 0:
            kpId = composite.decodeLongElement(descriptor, 0);
            seenMask |= 1;
            break;
         case 1:
            season = composite.decodeIntElement(descriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            episode = composite.decodeIntElement(descriptor, 2);
            seenMask |= 4;
            break;
         case 3:
            positionMs = composite.decodeLongElement(descriptor, 3);
            seenMask |= 8;
            break;
         case 4:
            durationMs = composite.decodeLongElement(descriptor, 4);
            seenMask |= 16;
            break;
         case 5:
            ageMs = composite.decodeLongElement(descriptor, 5);
            seenMask |= 32;
            break;
         default:
            // An index above 5 goes to Diagnostics.unknownElementIndex, and the method then
            // returns null without calling endStructure.
            Diagnostics.unknownElementIndex(index);
            return null;
         }
      }

      // Reached only after the end signal, so the structure is closed after every element has been
      // consumed.
      composite.endStructure(descriptor);
      return new EpisodeSync(seenMask, kpId, season, episode, positionMs, durationMs, ageMs);
   }

   @Override
   public KSerializer[] childSerializers() {
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Positions 0 to 5 must line up with the descriptor's element indices: one long, two ints,
      // then three longs.
      return new KSerializer[]{longSerializer, intSerializer, intSerializer, longSerializer, longSerializer, longSerializer};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(StructureEncoder encoder, Object value) {
      EpisodeSync sync = (EpisodeSync)value;
      SerialDescriptor descriptor = EpisodeSyncSerializer.descriptor;
      StructureEncoder composite = encoder.beginStructure(descriptor);
      long kpId = sync.kpId;
      long ageMs = sync.ageMs;
      long durationMs = sync.durationMs;
      long positionMs = sync.positionMs;
      // The flag is reset before each optional element so that one element's decision never
      // carries over to the next.
      int encode = 0;
      composite.encodeLongElement(descriptor, 0, kpId);
      composite.encodeIntElement(1, sync.season, descriptor);
      composite.encodeIntElement(2, sync.episode, descriptor);
      // Optional elements are written only when they differ from the default or defaults are requested.
      if (composite.shouldEncodeDefaults(descriptor) || positionMs != 0L) {
         encode = 1;
      }

      if (encode != 0) {
         composite.encodeLongElement(descriptor, 3, positionMs);
      }

      encode = 0;
      if (composite.shouldEncodeDefaults(descriptor) || durationMs != 0L) {
         encode = 1;
      }

      if (encode != 0) {
         composite.encodeLongElement(descriptor, 4, durationMs);
      }

      encode = 0;
      if (composite.shouldEncodeDefaults(descriptor) || ageMs != 0L) {
         encode = 1;
      }

      if (encode != 0) {
         composite.encodeLongElement(descriptor, 5, ageMs);
      }

      composite.endStructure(descriptor);
   }

   static {
      // The serial name and the element count of 6 must agree with the six addElement calls; a
      // true second argument marks an element as optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.videolist.shared.library.EpisodeSync", INSTANCE, 6);
      generated.addElement("kpId", false);
      generated.addElement("season", false);
      generated.addElement("episode", false);
      generated.addElement("positionMs", true);
      generated.addElement("durationMs", true);
      generated.addElement("ageMs", true);
      descriptor = generated;
   }
}
