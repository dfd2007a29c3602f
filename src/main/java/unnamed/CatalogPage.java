package unnamed;

import java.util.List;

/**
 * One page of catalogue results: the items (kept as the JSON elements the server sends), the page
 * number and the number of pages.
 */
public final class CatalogPage {
    public static final Companion Companion = new Companion();
    /** One slot per element: only items has a serializer of its own. */
    public static final LazyValue[] childSerializers = {LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 0)), null, null};
    public final List items;
    public final int page;
    public final int totalPages;

    /**
     * Deserialization constructor. seen has bit 0 for items, 1 for page and 2 for totalPages; all
     * three are required.
     */
    public CatalogPage(int seen, List items, int page, int totalPages) {
        if ((seen & 7) != 7) {
            ExceptionsUtil.throwMissingFields(seen, 7, CatalogPageSerializer.INSTANCE.getDescriptor());
        }
        this.items = items;
        this.page = page;
        this.totalPages = totalPages;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CatalogPage)) {
            return false;
        }
        CatalogPage that = (CatalogPage) other;
        return this.items.equals(that.items) && this.page == that.page && this.totalPages == that.totalPages;
    }

    @Override
    public final int hashCode() {
        return FormatUtils.hashInt(this.page, this.items.hashCode() * 31, 31) + this.totalPages;
    }

    @Override
    public final String toString() {
        return "CatalogPage(items=" + this.items + ", page=" + this.page + ", totalPages=" + this.totalPages + ")";
    }

    public static final class Companion {
        public final TrackGroupData serializer() {
            return CatalogPageSerializer.INSTANCE;
        }
    }
}
