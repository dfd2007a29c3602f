package unnamed

import java.io.IOException

/** No storage folder has room for the file: [requiredBytes] wanted, [freeBytes] free. */
class NotEnoughSpaceException(@JvmField val requiredBytes: Long, @JvmField val freeBytes: Long) :
    IOException("Не хватает места: нужно $requiredBytes байт, свободно $freeBytes")

/** The file is larger than the folder's file system takes (FAT: under 4 GiB). */
class FileSizeLimitException(@JvmField val volumeName: String) : IOException("«$volumeName»: файл больше 4 ГБ")

/** The torrent holds no video for the request. */
class NoPlayableFileException : IOException("В раздаче нет видео этой серии")
