package hzkj.hzkj_data_library.ui.memory

import java.io.File

/**
 * 内存: the device's total memory.
 */
object MemoryUtil {

    /** Total memory in whole GB, rounded up (a "2 GB" phone reports a little less); 0 when it can't be read. */
    @JvmStatic
    fun getTotalRam(): Int {
        return try {
            val _line = File("/proc/meminfo").useLines { lines -> lines.first { it.startsWith("MemTotal:") } }
            val _kb = _line.filter { it.isDigit() }.toLong()
            Math.ceil(_kb / 1024.0 / 1024.0).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
