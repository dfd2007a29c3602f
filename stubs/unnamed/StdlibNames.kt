// Stand-ins for kotlin stdlib functions under the renamed names the update and report code calls:
// FileUtils (kotlin.io readText, writeText), IterableJoiner (CollectionsKt.joinToString$default).
package unnamed

import java.io.File

object FileUtils {
    @JvmStatic fun readText(file: File): String = file.readText()
    @JvmStatic fun writeText(file: File, text: String) = file.writeText(text)
}

object IterableJoiner {
    /** The mask's bits 0-2 and 5 mark separator (", "), prefix, postfix and transform as left out. */
    @JvmStatic
    fun join(items: Iterable<*>, separator: String?, prefix: String?, postfix: String?, transform: Any?, mask: Int): String {
        @Suppress("UNCHECKED_CAST")
        val f = if (mask and 32 != 0) null else transform as ((Any?) -> CharSequence)?
        return items.joinToString(
            if (mask and 1 != 0) ", " else separator!!,
            if (mask and 2 != 0) "" else prefix!!,
            if (mask and 4 != 0) "" else postfix!!,
            transform = f,
        )
    }
}
