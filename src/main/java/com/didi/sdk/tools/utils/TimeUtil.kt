/*
 * Static time helpers that read the system clock, format epoch milliseconds with date patterns,
 * and compare timestamps or split them into calendar fields. The pattern constants are meant for
 * formatTime, and formatCurrentTime reaches it through currentTimeMillis. Both clock readers use
 * TIME_THRESHOLD to tell seconds from milliseconds. Calendar fields are read in the default time
 * zone, except in isSameDay, which uses a fixed UTC+8 offset.
 */
package com.didi.sdk.tools.utils

import com.didi.sdk.tools.constant.SdkConstants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val MD_HM = "MM-dd HH:mm"
        const val HM = "HH:mm"
        const val MS = "mm分ss秒"
        const val YYMD = "yyyy年MM月dd日"
        const val MD = "MM月dd日"
        const val MDHM = "MM月dd日 HH:mm"
        const val YMD = "yyyy-MM-dd"
        const val MD_OR_HM = "MM/dd HH:mm"

        private const val MILLISECOND_SPEC = 1000

        /**
         * Splits second values from millisecond values: a current clock in milliseconds (about
         * 1.7e12) is above it, while epoch seconds stay below it for thousands of years.
         */
        private const val TIME_THRESHOLD = 1e11


        /**
         * 获取倒计时字符串
         *
         * @param ms 倒计时时间，单位毫秒
         * @return  mmCountdown:ssCountdown
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Integer division truncates, so 1999 ms counts as 1 second. Minutes wrap at
            // MINUTES_PER_HOUR, so whole hours never appear in the "mm:ss" result.
            val totalSecondTime = ms / MILLISECOND_SPEC
            val ssCountdown = totalSecondTime % SdkConstants.SECONDS_PER_MINUTE
            val mmCountdown = (totalSecondTime / SdkConstants.SECONDS_PER_MINUTE) % SdkConstants.MINUTES_PER_HOUR
            return String.format(Locale.getDefault(), "%02d:%02d", mmCountdown, ssCountdown)
        }

        /**
         * 获取系统当前时间 ,单位:秒。
         *
         * @return 系统当前时间
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // A reading above the threshold is taken as milliseconds and divided down. A smaller
            // reading is taken as seconds already and returned unchanged.
            return if (currentTimeMillis > TIME_THRESHOLD) {
                currentTimeMillis / MILLISECOND_SPEC
            } else {
                currentTimeMillis
            }
        }

        /**
         * 获取系统当前时间 ,单位:毫秒。
         *
         * @return 系统当前时间
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // This mirrors currentTimeSeconds: a reading below the threshold is taken as seconds
            // and scaled up to milliseconds.
            return if (currentTimeMillis < TIME_THRESHOLD) {
                currentTimeMillis * MILLISECOND_SPEC
            } else {
                currentTimeMillis
            }
        }

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return TimeZone.getDefault().id
        }

        /**
         * 时间格式化。
         *
         * @param ms 毫秒
         * @param format 格式字符串
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // A null or empty pattern gives "" instead of reaching SimpleDateFormat.
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on each call, using the default locale and time zone.
            return SimpleDateFormat(format).format(Date(ms))
        }

        /**
         * 格式化系统时间。
         *
         * @param format 格式字符串
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 判断两个时间戳是否是同一天（东八区）
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            // Both calendars are pinned to a fixed +08:00 offset, so the device zone has no
            // effect. YEAR must match as well as DAY_OF_YEAR, because day numbers repeat every
            // year.
            val ca1 = Calendar.getInstance()
            ca1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            ca1.timeInMillis = millisec1
            val ca2 = Calendar.getInstance()
            ca2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            ca2.timeInMillis = millisec2
            return ca1[Calendar.YEAR] == ca2[Calendar.YEAR] && ca1[Calendar.DAY_OF_YEAR] == ca2[Calendar.DAY_OF_YEAR]
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            // The array holds the day of month, the 24-hour hour and the minute, in that order, in
            // the default time zone. It is never null.
            val dayHourMin = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val dateDay = calendar[Calendar.DATE]
            val dateHour = calendar[Calendar.HOUR_OF_DAY]
            val dateMin = calendar[Calendar.MINUTE]
            dayHourMin[0] = dateDay
            dayHourMin[1] = dateHour
            dayHourMin[2] = dateMin
            return dayHourMin
        }
    }
}
