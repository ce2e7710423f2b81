package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Skin layout read from JSON through a Moshi-generated adapter. Every field defaults to null, so a
 * skin file may leave out any key and the matching element simply gets no position from it. The
 * JSON keys are the property names exactly, so renaming a property changes the file format and
 * older skins stop filling it. Properties are mutable vars so a loaded layout can be adjusted in
 * place, except extra and analogHandOffset, which are fixed once parsed.
 */
@JsonClass(generateAdapter = true)
data class Layout(
        @JsonName(name = "phoneScreen") var phoneScreen: Screen? = null,
        @JsonName(name = "clockScreen") var clockScreen: Screen? = null,
        @JsonName(name = "weather") var weather: Position? = null,
        @JsonName(name = "temperature") var temperature: Position? = null,
        @JsonName(name = "weekday") var weekday: Position? = null,
        @JsonName(name = "amPm") var amPm: Position? = null,
        @JsonName(name = "date") var date: Position? = null,
        @JsonName(name = "hour") var hour: Position? = null,
        @JsonName(name = "minute") var minute: Position? = null,
        @JsonName(name = "second") var second: Position? = null,
        @JsonName(name = "analogDial") var analogDial: Position? = null,
        @JsonName(name = "analogCenter") var analogCenter: Position? = null,
        @JsonName(name = "textView") var textView: Position? = null,
        @JsonName(name = "extra") val extra: List<ExtraPosition>? = null,
        @JsonName(name = "analogHandOffset") val analogHandOffset: AnalogHandOffset? = null,
        @JsonName(name = "clockScreenScale") var clockScreenScale: Float? = null,
        @JsonName(name = "battery") var battery: Position? = null,
        @JsonName(name = "dbText") var dbText: Position? = null,
        @JsonName(name = "dbTextNum") var dbTextNum: Position? = null,
        @JsonName(name = "dbTextNumBg") var dbTextNumBg: Position? = null,
        @JsonName(name = "dbView") var dbView: Position? = null,
        @JsonName(name = "circle") var circle: Position? = null,
        @JsonName(name = "themeBackGround") var themeBackGround: Position? = null,
        @JsonName(name = "hourDecade") var hourDecade: Position? = null,
        @JsonName(name = "hourUnit") var hourUnit: Position? = null,
        @JsonName(name = "minuteDecade") var minuteDecade: Position? = null,
        @JsonName(name = "minuteUnit") var minuteUnit: Position? = null,
        @JsonName(name = "secondDecade") var secondDecade: Position? = null,
        @JsonName(name = "secondUnit") var secondUnit: Position? = null,
        @JsonName(name = "leftPoint") var leftPoint: Position? = null,
        @JsonName(name = "rightPoint") var rightPoint: Position? = null
)
