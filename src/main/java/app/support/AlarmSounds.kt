/*
 * Keeps two lists of hourly chime audio asset paths and one shared MediaPlayer slot. Both lists
 * are built lazily on first access and are read-only afterwards. Each list has 24 entries, so a
 * position from 0 to 23 picks the same slot in either list. Nothing in this object creates, starts
 * or releases the player; it only holds whatever instance other code assigns.
 */
package app.support

import android.media.MediaPlayer

object AlarmSounds {
    /**
     * Entry n is hourly_alarm/24hours/n.mp3 for n from 0 to 23, so position 14 gives 14.mp3.
     */
    val defaultAudioPaths: List<String> by lazy {
        listOf(
            *arrayOf(
                "hourly_alarm/24hours/0.mp3",
                "hourly_alarm/24hours/1.mp3",
                "hourly_alarm/24hours/2.mp3",
                "hourly_alarm/24hours/3.mp3",
                "hourly_alarm/24hours/4.mp3",
                "hourly_alarm/24hours/5.mp3",
                "hourly_alarm/24hours/6.mp3",
                "hourly_alarm/24hours/7.mp3",
                "hourly_alarm/24hours/8.mp3",
                "hourly_alarm/24hours/9.mp3",
                "hourly_alarm/24hours/10.mp3",
                "hourly_alarm/24hours/11.mp3",
                "hourly_alarm/24hours/12.mp3",
                "hourly_alarm/24hours/13.mp3",
                "hourly_alarm/24hours/14.mp3",
                "hourly_alarm/24hours/15.mp3",
                "hourly_alarm/24hours/16.mp3",
                "hourly_alarm/24hours/17.mp3",
                "hourly_alarm/24hours/18.mp3",
                "hourly_alarm/24hours/19.mp3",
                "hourly_alarm/24hours/20.mp3",
                "hourly_alarm/24hours/21.mp3",
                "hourly_alarm/24hours/22.mp3",
                "hourly_alarm/24hours/23.mp3",
            )
        )
    }

    /**
     * Only positions 0 to 12 name files, under hourly_alarm/12hours/am, so position 12 gives
     * am/12.mp3.
     */
    val alternateAudioPaths: List<String> by lazy {
        listOf(
            *arrayOf(
                "hourly_alarm/12hours/am/0.mp3",
                "hourly_alarm/12hours/am/1.mp3",
                "hourly_alarm/12hours/am/2.mp3",
                "hourly_alarm/12hours/am/3.mp3",
                "hourly_alarm/12hours/am/4.mp3",
                "hourly_alarm/12hours/am/5.mp3",
                "hourly_alarm/12hours/am/6.mp3",
                "hourly_alarm/12hours/am/7.mp3",
                "hourly_alarm/12hours/am/8.mp3",
                "hourly_alarm/12hours/am/9.mp3",
                "hourly_alarm/12hours/am/10.mp3",
                "hourly_alarm/12hours/am/11.mp3",
                "hourly_alarm/12hours/am/12.mp3",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )
    }

    /**
     * Shared mutable and nullable, so callers must check it for null and handle stopping and
     * releasing any instance they replace.
     */
    var mediaPlayer: MediaPlayer? = null
}
