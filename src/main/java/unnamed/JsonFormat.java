/*
 * JSON codec facade over fixed settings, a serializer registry and a schema cache.
 * decodeFromString builds a text reader and decodes through a ReaderDecoder in object mode.
 * encodeToString writes through a JsonStreamEncoder into a CharWriter, backed by a pooled buffer
 * when one exists. decodeResult decodes into a JsonTree. Both directions release their reader or
 * writer in a finally block.
 */
package unnamed;

public abstract class JsonFormat {
    /**
     * Shared instance that pairs these fixed settings with the empty serializer module.
     */
    public static final JsonFormatImpl DEFAULT = new JsonFormatImpl(new JsonSettings(false, false, false, false, true, "    ", false, "type", false, true, DiscriminatorMode.POLYMORPHIC, true), EmptyModule.INSTANCE);
    public final JsonSettings configuration;
    public final SerializerRegistry serializersModule;
    public final SchemaCache cache;

    public JsonFormat(JsonSettings jsonSettings, SerializerRegistry serializersModule) {
        this.configuration = jsonSettings;
        this.serializersModule = serializersModule;
        this.cache = new SchemaCache((byte) 23);
    }

    public final Object decodeFromString(FormatHolder holder, String str) {
        holder.getClass();
        str.getClass();
        JsonTextReader reader = SharedHelpers.createReader(this, str);
        // The finally block releases the reader whether decoding returns or throws.
        try {
            Object objDecode = new ReaderDecoder(this, StructureMode.OBJ, reader, holder.descriptor(), null).decode(holder);
            return objDecode;
        } finally {
            reader.release();
        }
    }

    public final String encodeToString(FormatHolder holder, Object obj) {
        holder.getClass();
        CharWriter writer = new CharWriter((byte) 2, false);
        CharBufferPool pool = CharBufferPool.INSTANCE;
        char[] cArr;
        // Reuse a pooled buffer when one is available
        synchronized (pool) {
            BufferDeque buffers = pool.buffers;
            boolean empty = buffers.isEmpty();
            cArr = null;
            char[] cArrRemoveLast = (char[]) (empty ? null : buffers.removeLast());
            if (cArrRemoveLast != null) {
                pool.count -= cArrRemoveLast.length;
                cArr = cArrRemoveLast;
            }
        }
        // An empty pool falls back to a fresh 128-char buffer.
        writer.buffer = cArr == null ? new char[128] : cArr;
        try {
            StructureMode writeMode = StructureMode.OBJ;
            // One encoder slot per structure mode.
            JsonStreamEncoder[] encoders = new JsonStreamEncoder[StructureMode.ENTRIES.size()];
            WriterAdapter adapter = new WriterAdapter(writer);
            new JsonStreamEncoder(adapter, this, writeMode, encoders).encode(holder, obj);
            // The text is read out before finally releases the writer.
            return writer.toString();
        } finally {
            writer.release();
        }
    }

    public final JsonTree decodeResult(String str) {
        str.getClass();
        return (JsonTree) decodeFromString(JsonTreeSerializer.INSTANCE, str);
    }
}
