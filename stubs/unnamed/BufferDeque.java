// Stand-in for kotlin.collections.ArrayDeque under the renamed name BufferDeque.
package unnamed;

import java.util.ArrayDeque;

public final class BufferDeque extends ArrayDeque<char[]> {
}
