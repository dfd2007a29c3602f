// Stand-in for DataStore's UncloseableOutputStream under the renamed name FileSink: writes go to
// the file's stream, and closing it leaves the stream open for the sync that follows.
package unnamed

import java.io.FileOutputStream
import java.io.OutputStream

class FileSink(private val stream: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)

    override fun flush() = stream.flush()

    override fun close() {
    }
}
