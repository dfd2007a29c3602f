/*
 * Shared TaggedVariant instance carrying tag 6.
 */
package unnamed;

public final class TagEnumSingleton extends TaggedVariant {
   public static final TagEnumSingleton INSTANCE = new TagEnumSingleton((byte)6);

   public TagEnumSingleton(byte tag) {
      super(tag);
   }
}
