/*
 * Serializer for CatalogPage, kept as one static instance that owns a three-element descriptor
 * (items, page, totalPages). deserialize reads elements in whatever order the decoder reports them
 * and records which ones were seen in a bitmask. serialize writes all three in index order. In
 * both directions the items serializer is fetched lazily from CatalogPage.childSerializers.
 */
package unnamed;

import java.util.List;

public final class CatalogPageSerializer implements TrackGroupData {
    public static final CatalogPageSerializer INSTANCE;
    private static final TrackGroupBase descriptor;

    static {
        CatalogPageSerializer catalogPageSerializer = new CatalogPageSerializer();
        INSTANCE = catalogPageSerializer;
        TrackGroupInfo trackGroupInfo = new TrackGroupInfo("app.videolist.shared.catalog.CatalogPage", catalogPageSerializer, 3);
        trackGroupInfo.add("items", false);
        trackGroupInfo.add("page", false);
        trackGroupInfo.add("totalPages", false);
        descriptor = trackGroupInfo;
    }

    @Override
    public final TrackGroupBase getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{((ValueSerializer) CatalogPage.childSerializers[0].getValue()), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final CatalogPage deserialize(SerialReader decoder) {
        TrackGroupBase descriptor2 = getDescriptor();
        CompositeReader reader = decoder.beginStructure(descriptor2);
        LazyValue[] serializers = CatalogPage.childSerializers;
        List list = null;
        // i is the seen-fields bitmask: 1 for items, 2 for page and 4 for totalPages. For example,
        // reading only page and totalPages gives 6. i3 holds page and i2 holds totalPages.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        boolean z = true;
        while (z) {
            // -1 ends the structure. Any index outside 0 to 2 goes to unknownIndex, and this
            // method then returns null.
            int h = reader.decodeElementIndex(descriptor2);
            if (h == -1) {
                z = false;
            } else if (h == 0) {
                // The list decoded so far is passed in as the old value, in case index 0 appears
                // more than once.
                list = (List) reader.decodeSerializable(descriptor2, 0, (ValueSerializer) serializers[0].getValue(), list);
                i |= 1;
            } else if (h == 1) {
                i3 = reader.decodeInt(descriptor2, 1);
                i |= 2;
            } else if (h == 2) {
                i2 = reader.decodeInt(descriptor2, 2);
                i |= 4;
            } else {
                ErrorUtils.unknownIndex(h);
                return null;
            }
        }
        reader.endStructure(descriptor2);
        // The mask is the first constructor argument, next to the decoded values; fields that were
        // never read arrive as null or 0.
        return new CatalogPage(i, list, i3, i2);
    }

    @Override
    public final void serialize(SerialWriter encoder, Object obj) {
        CatalogPage page = (CatalogPage) obj;
        TrackGroupBase descriptor2 = getDescriptor();
        SerialWriter writer = encoder.beginStructure(descriptor2);
        LazyValue[] serializers = CatalogPage.childSerializers;
        writer.encodeSerializable(descriptor2, 0, (ValueSerializer) serializers[0].getValue(), page.items);
        writer.encodeInt(1, page.page, descriptor2);
        writer.encodeInt(2, page.totalPages, descriptor2);
        writer.endStructure(descriptor2);
    }
}
