/*
 * Formats dates into fixed texts in the China locale and reads them back. Each call builds a new
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package hzkj.hzkj_data_library.ui.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts in the forms that requests and chat messages carry: "yyyy-MM-dd HH:mm:ss" for a time,
 * "yyyy-MM-dd" for a day.
 */
class DateFormatUtil {

    /** A message time as the chat shows it, e.g. "2020-03-08 14:05"; "" without a date. */
    fun _get_time_2(_date: Date?): String = _date?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it) } ?: ""

    /** The day of a date, e.g. "2020-03-08". */
    fun _get_time_3(_date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(_date)

    /** A full time, e.g. "2020-03-08 14:05:09". */
    fun _get_time_4(_date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(_date)

    /** Reads a time as _get_time_4 writes it, or without seconds; null when the text is missing or in another form. */
    fun _get_date_3(_text: String?): Date? {
        _text ?: return null
        // Tries the pattern with seconds first, so "2020-03-08 14:05" fails it and matches the
        // second pattern.
        for (_pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try {
                // Parsing is non-lenient, so "2020-13-40 10:00" is refused instead of rolling over
                // into a later date.
                return SimpleDateFormat(_pattern, Locale.CHINA).apply { isLenient = false }.parse(_text)
            } catch (e: ParseException) {
            }
        }
        // Reached only when neither pattern parses the text.
        return null
    }
}
