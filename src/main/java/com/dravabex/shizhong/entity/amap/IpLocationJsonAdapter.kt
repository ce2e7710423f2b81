/*
 * Converts IpLocation to and from JSON via Moshi. fromJson reads the seven keys in any order and
 * skips unknown ones. It records each key it sees by clearing one bit of mask0. When every key was
 * present it calls IpLocation's constructor directly. Otherwise a cached reflective defaults
 * constructor fills absent fields with 0 or null. toJson writes all seven keys in fixed order.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IpLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpLocation>() {
    /**
     * Index n of these names is both the when branch n in fromJson and bit n of mask0, for n from
     * 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "info",
        "infocode", "province", "city", "adcode", "rectangle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * One String adapter serves all six text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "info")

    @Volatile
    private var constructor: Constructor<IpLocation>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("IpLocation").append(')')
        }

    override fun fromJson(reader: JsonReader): IpLocation {
        // Starts with every bit set; reading key n clears bit n.
        var mask0 = -1
        reader.beginObject()
        var status: Int = 0
        var info: String? = null
        var infoCode: String? = null
        var province: String? = null
        var city: String? = null
        var adCode: String? = null
        var rectangle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status throws; an absent status leaves bit 0 set and the
                    // default 0.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Text fields accept JSON null, which still counts as present and clears the
                    // bit.
                    info = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    infoCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    province = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    adCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rectangle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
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
        // 0xffffff80 is -1 with bits 0-6 clear: all seven keys came in. Example:
        // {"status":1,"city":"x"} clears only bits 0 and 4, giving 0xffffffee, so the reflective
        // path runs and info, infocode, province, adcode and rectangle take their null defaults.
        return if (mask0 == 0xffffff80.toInt()) {
            IpLocation(
                status = status,
                info = info,
                infocode = infoCode,
                province = province,
                city = city,
                adcode = adCode,
                rectangle = rectangle
            )
        } else {
            // The constructor's trailing int is the mask; a bit still set means that parameter
            // gets its declared default.
            val localConstructor: Constructor<IpLocation> = this.constructor ?:
                IpLocation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // Values passed for absent fields are only placeholders, replaced by defaults through
            // the mask; the final null fills the marker slot.
            localConstructor.newInstance(
                status,
                info,
                infoCode,
                province,
                city,
                adCode,
                rectangle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IpLocation?) {
        // Writing null is refused; a nullable value needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("infocode")
        stringAdapter.toJson(writer, value_.infocode)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("adcode")
        stringAdapter.toJson(writer, value_.adcode)
        writer.name("rectangle")
        stringAdapter.toJson(writer, value_.rectangle)
        writer.endObject()
    }
}
