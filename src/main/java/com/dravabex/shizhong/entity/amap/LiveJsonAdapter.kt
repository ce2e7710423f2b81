/*
 * Converts Live objects to and from JSON via Moshi, all nine fields being strings. fromJson reads
 * keys in any order and skips unknown ones. Each known key read clears its own bit of mask0. If
 * all nine arrived, the plain constructor builds the object. Otherwise a reflective defaults
 * constructor, cached after its first lookup, gives every absent field Live's null default. toJson
 * writes all nine keys in a fixed order.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Live>() {
    /**
     * Position n in this list is when branch n and bit n of mask0, for n from 0 to 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("province", "city",
        "adcode", "weather", "temperature", "winddirection", "windpower", "humidity",
        "reporttime")

    /**
     * Every field is a String, so this one adapter reads and writes them all.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "province")

    @Volatile
    private var constructor: Constructor<Live>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Live").append(')')
        }

    override fun fromJson(reader: JsonReader): Live {
        // Starts with all bits set; each key read clears its bit, leaving set bits for absent
        // keys.
        var mask0 = -1
        reader.beginObject()
        var province: String? = null
        var city: String? = null
        var adCode: String? = null
        var weather: String? = null
        var temperature: String? = null
        var windDirection: String? = null
        var windPower: String? = null
        var humidity: String? = null
        var reportTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still clears the bit, so it overrides the
                    // default.
                    province = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    adCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    weather = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    temperature = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    windDirection = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    windPower = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    humidity = stringAdapter.fromJson(reader)
                    // humidity is bit 7; 0xffffff7f clears only that bit.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    reportTime = stringAdapter.fromJson(reader)
                    // reporttime is bit 8, the first beyond the low byte, so its mask is
                    // 0xfffffeff.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's value so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0-8 clear: all nine keys present. Example: a reply lacking
        // only reporttime ends at 0xffffff00, so the reflective path runs and reporttime gets its
        // null default.
        return if (mask0 == 0xfffffe00.toInt()) {
            Live(
                province = province,
                city = city,
                adcode = adCode,
                weather = weather,
                temperature = temperature,
                winddirection = windDirection,
                windpower = windPower,
                humidity = humidity,
                reporttime = reportTime
            )
        } else {
            // Signature is nine Strings, the int mask and the marker type; looked up once, then
            // reused from the field.
            val localConstructor: Constructor<Live> = this.constructor ?:
                Live::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructor = it }
            // The trailing null fills the marker slot; for absent fields the passed nulls are
            // replaced by declared defaults per the mask.
            localConstructor.newInstance(
                province,
                city,
                adCode,
                weather,
                temperature,
                windDirection,
                windPower,
                humidity,
                reportTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Live?) {
        // Null input is refused; nullable output needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out under the same names options reads, so the output parses back through
        // fromJson.
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("adcode")
        stringAdapter.toJson(writer, value_.adcode)
        writer.name("weather")
        // weather and temperature are @JvmField in Live, so these reads go to the fields directly.
        stringAdapter.toJson(writer, value_.weather)
        writer.name("temperature")
        stringAdapter.toJson(writer, value_.temperature)
        writer.name("winddirection")
        stringAdapter.toJson(writer, value_.winddirection)
        writer.name("windpower")
        stringAdapter.toJson(writer, value_.windpower)
        writer.name("humidity")
        stringAdapter.toJson(writer, value_.humidity)
        writer.name("reporttime")
        stringAdapter.toJson(writer, value_.reporttime)
        writer.endObject()
    }
}
