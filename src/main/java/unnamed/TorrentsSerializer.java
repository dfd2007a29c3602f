/*
 * Reads and writes a Torrents value as a structure with one element, "sources", using the list
 * serializer held in Torrents.serializers[0]. The shared descriptor is built once in the static
 * block together with INSTANCE. Deserialize, serialize and getDescriptor all use that descriptor.
 */
package unnamed;

import java.util.List;

public final class TorrentsSerializer implements TrackGroupData {
   public static final TorrentsSerializer INSTANCE;
   private static final TrackGroupBase descriptor;

   public TorrentsSerializer() {
   }

   @Override
   public final Object deserialize(SerialReader decoder) {
      TrackGroupBase descriptor = TorrentsSerializer.descriptor;
      CompositeReader input = decoder.beginStructure(descriptor);
      LazyValue[] serializers = Torrents.serializers;
      boolean reading = true;
      // Bit 0 records whether sources was decoded; if the element never appears, Torrents is built
      // with mask 0 and a null list.
      int seenMask = 0;
      List sources = null;

      while (reading) {
         int elementIndex = input.decodeElementIndex(descriptor);
         // An index of -1 marks the end of the structure.
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // The previous value is passed in, so a repeated element is decoded on top of it.
               sources = (List) input.decodeSerializableElement(descriptor, 0, (FormatHolder) serializers[0].getValue(), sources);
               seenMask = 1;
               continue;
            }
            // Any index other than 0 or -1 is handed to the error helper.
            ErrorUtils.throwUnknownIndex(elementIndex);
            return null;
         }
         reading = false;
      }

      input.endStructure(descriptor);
      return new Torrents(seenMask, sources);
   }

   @Override
   public final FormatHolder[] childSerializers() {
      return new FormatHolder[]{(FormatHolder) Torrents.serializers[0].getValue()};
   }

   @Override
   public final void serialize(SerialWriter encoder, Object value) {
      Torrents torrents = (Torrents) value;
      TrackGroupBase descriptor = TorrentsSerializer.descriptor;
      SerialWriter output = encoder.beginStructure(descriptor);
      // The sources element is written unconditionally, even when it is null.
      output.encodeSerializableElement(descriptor, 0, (FormatHolder) Torrents.serializers[0].getValue(), torrents.sources);
      output.endStructure(descriptor);
   }

   @Override
   public final TrackGroupBase getDescriptor() {
      return descriptor;
   }

   static {
      INSTANCE = new TorrentsSerializer();
      // The descriptor is named "torrents" and declares exactly one element.
      TrackGroupInfo info = new TrackGroupInfo("torrents", INSTANCE, 1);
      info.add("sources", false);
      descriptor = info;
   }
}
