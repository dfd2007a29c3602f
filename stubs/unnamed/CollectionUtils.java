// Stand-in for kotlin.collections.CollectionsKt under the renamed name CollectionUtils
// (collectionSizeOrDefault).
package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
