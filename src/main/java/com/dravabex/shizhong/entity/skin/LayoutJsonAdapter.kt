/*
 * Converts a skin layout between JSON and Layout objects with Moshi, passing each of the 31 named
 * properties to a shared child adapter for its type. fromJson reads the object once. It stores
 * each recognised value in a local and clears that property's bit in an int mask. The mask then
 * picks between the primary constructor and a constructor found by reflection that fills in
 * defaults for absent properties. The options table, the when branches, the mask constants and
 * both constructor argument lists must all keep the same property order.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LayoutJsonAdapter(moshi: Moshi) : JsonAdapter<Layout>() {
    /**
     * One Screen adapter serves both phoneScreen and clockScreen, and the Position adapter below
     * serves every Position property. The name passed here only labels the lookup.
     */
    private val nullableScreenAdapter: JsonAdapter<Screen> = moshi.adapter(Screen::class.java, emptySet(), "phoneScreen")
    private val nullablePositionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(), "weather")
    /**
     * Built from a parameterised List<ExtraPosition> type, so each list element is converted by
     * Moshi's ExtraPosition adapter.
     */
    private val nullableListOfExtraPositionAdapter: JsonAdapter<List<ExtraPosition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExtraPosition::class.java), emptySet(), "extra")
    private val nullableAnalogHandOffsetAdapter: JsonAdapter<AnalogHandOffset?> = moshi.adapter(AnalogHandOffset::class.java, emptySet(), "analogHandOffset")
    /**
     * Looked up with the boxed Float class rather than primitive float, to match the nullable
     * clockScreenScale property.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "clockScreenScale")

    /**
     * Each local stays null if its key is absent or its JSON value is null. The mask, not the
     * local, records whether the key appeared.
     */
    override fun fromJson(reader: JsonReader): Layout {
        var phoneScreen: Screen? = null
        var clockScreen: Screen? = null
        var weather: Position? = null
        var temperature: Position? = null
        var weekday: Position? = null
        var ampm: Position? = null
        var date: Position? = null
        var hour: Position? = null
        var minute: Position? = null
        var second: Position? = null
        var analogDial: Position? = null
        var analogCenter: Position? = null
        var textView: Position? = null
        var extra: List<ExtraPosition>? = null
        var analogHandOffset: AnalogHandOffset? = null
        var clockScreenScale: Float? = null
        var battery: Position? = null
        var dbText: Position? = null
        var dbTextNum: Position? = null
        var dbTextNumBg: Position? = null
        var dbView: Position? = null
        var circle: Position? = null
        var themeBackGround: Position? = null
        var hourDecade: Position? = null
        var hourUnit: Position? = null
        var minuteDecade: Position? = null
        var minuteUnit: Position? = null
        var secondDecade: Position? = null
        var secondUnit: Position? = null
        var leftPoint: Position? = null
        var rightPoint: Position? = null
        // Each bit still set marks a property absent from the JSON, so its default value applies
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed. Each
            // branch yields a mask with at most one bit cleared, and the let below ANDs it into
            // mask0.
            when (reader.selectName(options)) {
                // -2 is the complement of 1, so this clears bit 0. Each later index clears the
                // next bit; for example, index 2 returns -5, the complement of 4, which clears bit
                // 2. A key given with an explicit null still clears its bit, so null is passed
                // instead of the default.
                0 -> { phoneScreen = nullableScreenAdapter.fromJson(reader); -2 }
                1 -> { clockScreen = nullableScreenAdapter.fromJson(reader); -3 }
                2 -> { weather = nullablePositionAdapter.fromJson(reader); -5 }
                3 -> { temperature = nullablePositionAdapter.fromJson(reader); -9 }
                4 -> { weekday = nullablePositionAdapter.fromJson(reader); -17 }
                5 -> { ampm = nullablePositionAdapter.fromJson(reader); -33 }
                6 -> { date = nullablePositionAdapter.fromJson(reader); -65 }
                7 -> { hour = nullablePositionAdapter.fromJson(reader); -129 }
                8 -> { minute = nullablePositionAdapter.fromJson(reader); -257 }
                9 -> { second = nullablePositionAdapter.fromJson(reader); -513 }
                10 -> { analogDial = nullablePositionAdapter.fromJson(reader); -1025 }
                11 -> { analogCenter = nullablePositionAdapter.fromJson(reader); -2049 }
                12 -> { textView = nullablePositionAdapter.fromJson(reader); -4097 }
                13 -> { extra = nullableListOfExtraPositionAdapter.fromJson(reader); -8193 }
                14 -> { analogHandOffset = nullableAnalogHandOffsetAdapter.fromJson(reader); -16385 }
                15 -> { clockScreenScale = nullableFloatAdapter.fromJson(reader); -32769 }
                16 -> { battery = nullablePositionAdapter.fromJson(reader); -65537 }
                17 -> { dbText = nullablePositionAdapter.fromJson(reader); -131073 }
                18 -> { dbTextNum = nullablePositionAdapter.fromJson(reader); -262145 }
                19 -> { dbTextNumBg = nullablePositionAdapter.fromJson(reader); -524289 }
                20 -> { dbView = nullablePositionAdapter.fromJson(reader); -1048577 }
                21 -> { circle = nullablePositionAdapter.fromJson(reader); -2097153 }
                22 -> { themeBackGround = nullablePositionAdapter.fromJson(reader); -4194305 }
                23 -> { hourDecade = nullablePositionAdapter.fromJson(reader); -8388609 }
                24 -> { hourUnit = nullablePositionAdapter.fromJson(reader); -16777217 }
                25 -> { minuteDecade = nullablePositionAdapter.fromJson(reader); -33554433 }
                26 -> { minuteUnit = nullablePositionAdapter.fromJson(reader); -67108865 }
                27 -> { secondDecade = nullablePositionAdapter.fromJson(reader); -134217729 }
                28 -> { secondUnit = nullablePositionAdapter.fromJson(reader); -268435457 }
                29 -> { leftPoint = nullablePositionAdapter.fromJson(reader); -536870913 }
                // Index 30 clears bit 30, the last property bit. No branch ever clears bit 31.
                30 -> { rightPoint = nullablePositionAdapter.fromJson(reader); -1073741825 }
                -1 -> {
                    // For an unlisted key, the name is consumed and then its whole value,
                    // including nested content, is skipped. Returning -1 leaves mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                    -1
                }
                else -> -1
            }.let { clearMask ->
                mask0 = mask0 and clearMask
            }
        }
        reader.endObject()
        // If only bit 31 is still set, every one of the 31 keys appeared, so the primary
        // constructor gets all values directly. Example: with only "weather" present, mask0
        // becomes -1 and -5, which is every bit except bit 2, so the else branch runs.
        if (mask0 == Int.MIN_VALUE) {
            return Layout(
                phoneScreen, clockScreen, weather, temperature, weekday, ampm, date,
                hour, minute, second, analogDial, analogCenter, textView, extra,
                analogHandOffset, clockScreenScale, battery, dbText, dbTextNum,
                dbTextNumBg, dbView, circle, themeBackGround, hourDecade, hourUnit,
                minuteDecade, minuteUnit, secondDecade, secondUnit, leftPoint, rightPoint
            )
        } else {
            // Asks for the 31 property types plus an int mask and the default-constructor marker
            // class. This is the shape of the constructor Kotlin provides for default arguments.
            // The result is cached in constructorField, so the reflective lookup normally happens
            // once per adapter.
            val localConstructor: Constructor<Layout> = this.constructorField
                ?: Layout::class.java.getDeclaredConstructor(
                    Screen::class.java, Screen::class.java, Position::class.java, Position::class.java,
                    Position::class.java, Position::class.java, Position::class.java, Position::class.java,
                    Position::class.java, Position::class.java, Position::class.java, Position::class.java,
                    Position::class.java, List::class.java, AnalogHandOffset::class.java,
                    Float::class.javaObjectType, Position::class.java, Position::class.java,
                    Position::class.java, Position::class.java, Position::class.java, Position::class.java,
                    Position::class.java, Position::class.java, Position::class.java, Position::class.java,
                    Position::class.java, Position::class.java, Position::class.java, Position::class.java,
                    Position::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorField = it }
            // Arguments follow declaration order, then mask0 and a null marker. For each set bit,
            // the passed null is ignored and the property's declared default is used. In the
            // weather example, only weather is taken as given.
            return localConstructor.newInstance(
                phoneScreen, clockScreen, weather, temperature, weekday, ampm, date,
                hour, minute, second, analogDial, analogCenter, textView, extra,
                analogHandOffset, clockScreenScale, battery, dbText, dbTextNum,
                dbTextNumBg, dbView, circle, themeBackGround, hourDecade, hourUnit,
                minuteDecade, minuteUnit, secondDecade, secondUnit, leftPoint, rightPoint,
                mask0, null
            )
        }
    }

    /**
     * Writes every key in the same order as options, including keys whose values are null. How a
     * null is emitted is left to the child adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: Layout?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("phoneScreen"); nullableScreenAdapter.toJson(writer, value.phoneScreen)
        writer.name("clockScreen"); nullableScreenAdapter.toJson(writer, value.clockScreen)
        writer.name("weather"); nullablePositionAdapter.toJson(writer, value.weather)
        writer.name("temperature"); nullablePositionAdapter.toJson(writer, value.temperature)
        writer.name("weekday"); nullablePositionAdapter.toJson(writer, value.weekday)
        // Written as "amPm", the same name matched at options index 5, so output read back fills
        // the same property.
        writer.name("amPm"); nullablePositionAdapter.toJson(writer, value.amPm)
        writer.name("date"); nullablePositionAdapter.toJson(writer, value.date)
        writer.name("hour"); nullablePositionAdapter.toJson(writer, value.hour)
        writer.name("minute"); nullablePositionAdapter.toJson(writer, value.minute)
        writer.name("second"); nullablePositionAdapter.toJson(writer, value.second)
        writer.name("analogDial"); nullablePositionAdapter.toJson(writer, value.analogDial)
        writer.name("analogCenter"); nullablePositionAdapter.toJson(writer, value.analogCenter)
        writer.name("textView"); nullablePositionAdapter.toJson(writer, value.textView)
        writer.name("extra"); nullableListOfExtraPositionAdapter.toJson(writer, value.extra)
        writer.name("analogHandOffset"); nullableAnalogHandOffsetAdapter.toJson(writer, value.analogHandOffset)
        writer.name("clockScreenScale"); nullableFloatAdapter.toJson(writer, value.clockScreenScale)
        writer.name("battery"); nullablePositionAdapter.toJson(writer, value.battery)
        writer.name("dbText"); nullablePositionAdapter.toJson(writer, value.dbText)
        writer.name("dbTextNum"); nullablePositionAdapter.toJson(writer, value.dbTextNum)
        writer.name("dbTextNumBg"); nullablePositionAdapter.toJson(writer, value.dbTextNumBg)
        writer.name("dbView"); nullablePositionAdapter.toJson(writer, value.dbView)
        writer.name("circle"); nullablePositionAdapter.toJson(writer, value.circle)
        writer.name("themeBackGround"); nullablePositionAdapter.toJson(writer, value.themeBackGround)
        writer.name("hourDecade"); nullablePositionAdapter.toJson(writer, value.hourDecade)
        writer.name("hourUnit"); nullablePositionAdapter.toJson(writer, value.hourUnit)
        writer.name("minuteDecade"); nullablePositionAdapter.toJson(writer, value.minuteDecade)
        writer.name("minuteUnit"); nullablePositionAdapter.toJson(writer, value.minuteUnit)
        writer.name("secondDecade"); nullablePositionAdapter.toJson(writer, value.secondDecade)
        writer.name("secondUnit"); nullablePositionAdapter.toJson(writer, value.secondUnit)
        writer.name("leftPoint"); nullablePositionAdapter.toJson(writer, value.leftPoint)
        writer.name("rightPoint"); nullablePositionAdapter.toJson(writer, value.rightPoint)
        writer.endObject()
    }

    /**
     * Capacity 28 is exactly the length of "GeneratedJsonAdapter(Layout)", so the builder never
     * needs to grow.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Layout").append(')')
    }

    @Volatile
    private var constructorField: Constructor<Layout>? = null

    /**
     * Index i here must match branch i in fromJson and bit i of the mask. Adding, removing or
     * reordering a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phoneScreen", "clockScreen", "weather", "temperature", "weekday", "amPm",
        "date", "hour", "minute", "second", "analogDial", "analogCenter", "textView",
        "extra", "analogHandOffset", "clockScreenScale", "battery", "dbText", "dbTextNum",
        "dbTextNumBg", "dbView", "circle", "themeBackGround", "hourDecade", "hourUnit",
        "minuteDecade", "minuteUnit", "secondDecade", "secondUnit", "leftPoint", "rightPoint"
    )
}
