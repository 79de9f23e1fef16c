/*
 * Static helpers with no shared state. One computes the great-circle distance between two
 * coordinates with the haversine formula. One parses the start time of a time-range string into a
 * kotlinx LocalTime. The rest detect, decompress and compress gzip byte arrays, and decompressGzip
 * throws IOException when the input is not valid gzip.
 */
package jp.co.belvaria.haisoapp

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.datetime.LocalTime

object Util {
    fun getDistanceInKmBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371.0// 地球の平均半径 (km)、極半径だと 6356.752

        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        // a is the haversine of the central angle. It takes latitudes and longitudes in degrees
        // and ranges from 0 for identical points to 1 for antipodal ones.
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)

        // The atan2 form turns a into the central angle in radians, and multiplying by R gives
        // kilometres; for example, a one-degree latitude difference gives about 111.2 km.
        return 2 * atan2(sqrt(a), sqrt(1 - a)) * R
    }

    /**
     * "H:mm-H:mm"形式の文字列から初めの時刻部分を取得して LocalTime を作成
     */
    fun getLocalTimeFromHHMMString(timeString: String?): LocalTime? {
        val formatter = DateTimeFormatter.ofPattern("H:mm")
        // Only the text before the first hyphen is parsed, so "9:00-12:00" gives 9:00 and a string
        // without a hyphen is parsed whole. Null input or text that does not match H:mm yields
        // null instead of throwing.
        return timeString?.substringBefore("-")?.let {
            runCatching {
                java.time.LocalTime.parse(it, formatter)
            }.map { t ->
                LocalTime(t.hour, t.minute, t.second, t.nano)
            }.getOrNull()
        }
    }

    fun isGzip(bytes: ByteArray): Boolean {
        // Checks the two gzip magic bytes 1F 8B, so arrays shorter than two bytes are never
        // treated as gzip.
        return bytes.size >= 2 && bytes[0] == 0x1F.toByte() && bytes[1] == 0x8B.toByte()
    }

    @Throws(IOException::class)
    fun decompressGzip(bytes: ByteArray): ByteArray {
        ByteArrayInputStream(bytes).use { bais ->
            GZIPInputStream(bais).use { gis ->
                val baos = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                while (true) {
                    // Reads in 1024-byte chunks until read returns -1 at end of stream; truncated
                    // or corrupt data surfaces as IOException.
                    val len = gis.read(buffer)
                    if (len == -1) {
                        break
                    }
                    baos.write(buffer, 0, len)
                }
                return baos.toByteArray()
            }
        }
    }

    @Throws(IOException::class)
    fun compressGzip(bytes: ByteArray): ByteArray {
        ByteArrayOutputStream().use { baos ->
            GZIPOutputStream(baos).use { gos ->
                gos.write(bytes)
                // The gzip trailer must be written before baos is read, and the stream is closed
                // when the inner use block ends, so the later toByteArray sees the complete
                // output.
                gos.finish()
            }
            return baos.toByteArray()
        }
    }
}
