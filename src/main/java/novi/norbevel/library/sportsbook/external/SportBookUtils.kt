/*
 * Converts an elapsed time string such as "14:26:37.1234" into whole seconds. It drops everything
 * after the last dot and returns 0 when what remains is not H:MM:SS.
 */
package novi.norbevel.library.sportsbook.external

import java.util.regex.Pattern

open class SportBookUtils {
    companion object {
        const val SPORT_RADAR_PREFIX = "{sportradarMatchId}";

        fun getTimeAsLong(elapsed: String): Long {
            // The cut happens only when a dot is found past index 0, so "14:26:37.5" becomes
            // "14:26:37".
            val cutTime = elapsed.substring(0, if(elapsed.lastIndexOf(".") < 1) elapsed.length else elapsed.lastIndexOf("."));
            // Hours : Minutes : Seconds (ie: 14:26:37)

            var timeAsSeconds = 0L;
            val pattern = Pattern.compile(TimeFormat.HOUR_PATTERN.type);

            if (pattern.matcher(cutTime).matches()) {
                val timeSplit = cutTime.split(":");

                for ((index, s) in timeSplit.withIndex()) {
                    when (index) {
                        // For example, 14:26:37 gives 14*3600 + 26*60 + 37 = 51997.
                        0 -> timeAsSeconds += 3600 * (s.toLongOrNull() ?: 0);
                        1 -> timeAsSeconds += 60 * (s.toLongOrNull() ?: 0);
                        2 -> timeAsSeconds += s.toLongOrNull() ?: 0;

                        else -> 0;
                    }
                }
            }

            return timeAsSeconds;
        }
    }
}
