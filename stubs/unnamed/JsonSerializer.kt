// Stand-in for ktor's KotlinxSerializationConverter under the renamed name JsonSerializer, handing on
// to it with the format's real Json.
package unnamed

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter

class JsonSerializer(format: JsonFormat) : ContentConverter by KotlinxSerializationConverter(format.configuration.json(format.serializersModule))
