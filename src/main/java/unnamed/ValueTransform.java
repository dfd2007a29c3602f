/*
 * Declares one method that turns a Coil image source and fetcher context into an
 * ImageFrameDecoder.
 */
package unnamed;

public interface ValueTransform {
    ImageFrameDecoder apply(coil3.decode.ImageSource imageSource, FetcherContext fetcherContext);
}
