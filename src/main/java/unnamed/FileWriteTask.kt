package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Writes [value] into the file of [fileWrite] and syncs it to the storage device.
 */
suspend fun FileWriteTask(fileWrite: FileSource, value: Any?) {
    val file = fileWrite.file

    try {
        FileOutputStream(file).use { stream ->
            DataWriter.write(
                    value,
                    FileSink(
                        stream
                    )
                )
            // The data is synced to the device before the stream closes, so it is stored before
            // the write is treated as done.
            stream.fd.sync()
        }
    } catch (e: FileNotFoundException){
        // The parent directory is passed along with the original exception.
        throw  Exceptions.fileNotFound(file.parent, e)
    }
}
