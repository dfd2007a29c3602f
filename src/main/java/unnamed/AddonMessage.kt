package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * A message of an addon's event stream, told apart by its "type": "streams" or "provider_failed".
 * Read as a sealed family (the serializer lists both); the interface itself is open because the
 * Java ProviderFailed may not implement a sealed Kotlin interface.
 */
interface AddonMessage {
    companion object {
        @OptIn(InternalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<AddonMessage> =
            SealedClassSerializer(
                "AddonMessage",
                AddonMessage::class,
                arrayOf(StreamsMessage::class, ProviderFailed::class),
                arrayOf(StreamsMessage.serializer(), ProviderFailedSerializer.INSTANCE as KSerializer<ProviderFailed>),
            )
    }
}
