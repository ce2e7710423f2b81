/*
 * Holds a skin's layout as read from JSON: one nullable slot per on-screen element, such as the
 * two screens, clock digits with their tens and units parts, analog dial pieces, and battery and
 * decibel views, plus a scale factor and a list of extra positions. Each slot defaults to null, so
 * a skin lists only the elements it places. Most slots are var and can be reassigned after
 * parsing, but extra and analogHandOffset are val.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Layout(
        @Json(name = "phoneScreen") var phoneScreen: Screen? = null,
        @Json(name = "clockScreen") var clockScreen: Screen? = null,
        @Json(name = "weather") var weather: Position? = null,
        @Json(name = "temperature") var temperature: Position? = null,
        @Json(name = "weekday") var weekday: Position? = null,
        @Json(name = "amPm") var amPm: Position? = null,
        @Json(name = "date") var date: Position? = null,
        @Json(name = "hour") var hour: Position? = null,
        @Json(name = "minute") var minute: Position? = null,
        @Json(name = "second") var second: Position? = null,
        @Json(name = "analogDial") var analogDial: Position? = null,
        @Json(name = "analogCenter") var analogCenter: Position? = null,
        @Json(name = "textView") var textView: Position? = null,
        @Json(name = "extra") val extra: List<ExtraPosition>? = null,
        @Json(name = "analogHandOffset") val analogHandOffset: AnalogHandOffset? = null,
        @Json(name = "clockScreenScale") var clockScreenScale: Float? = null,
        @Json(name = "battery") var battery: Position? = null,
        @Json(name = "dbText") var dbText: Position? = null,
        @Json(name = "dbTextNum") var dbTextNum: Position? = null,
        @Json(name = "dbTextNumBg") var dbTextNumBg: Position? = null,
        @Json(name = "dbView") var dbView: Position? = null,
        @Json(name = "circle") var circle: Position? = null,
        @Json(name = "themeBackGround") var themeBackGround: Position? = null,
        @Json(name = "hourDecade") var hourDecade: Position? = null,
        @Json(name = "hourUnit") var hourUnit: Position? = null,
        @Json(name = "minuteDecade") var minuteDecade: Position? = null,
        @Json(name = "minuteUnit") var minuteUnit: Position? = null,
        @Json(name = "secondDecade") var secondDecade: Position? = null,
        @Json(name = "secondUnit") var secondUnit: Position? = null,
        @Json(name = "leftPoint") var leftPoint: Position? = null,
        @Json(name = "rightPoint") var rightPoint: Position? = null
)
