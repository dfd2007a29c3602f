package unnamed;

/**
 * Maps an image source and fetcher context to an ImageFrameDecoder.
 */
public interface ValueTransform {
    ImageFrameDecoder apply(ImageSource imageSource, FetcherContext fetcherContext);
}
