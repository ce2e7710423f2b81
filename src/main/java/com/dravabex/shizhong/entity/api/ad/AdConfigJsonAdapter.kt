/*
 * Turns a JSON object into an AdConfig and back, passing each property to a nested adapter taken
 * from the given Moshi instance. fromJson walks the object's names once and matches each one by
 * its index in options. toJson writes all three names in the same order every time.
 */
package com.dravabex.shizhong.entity.api.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes AdConfig; every property may be absent or null, so no mask or
 * missing-property check is needed.
 */
class AdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfig>() {
    /**
     * Each name's position here is its branch number in fromJson, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "appId", "splash")

    private val nullablePlatformAdapter: JsonAdapter<Platform?> =
        moshi.adapter(Platform::class.java, emptySet(), "platform")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val nullableAdUnitAdapter: JsonAdapter<AdUnit?> =
        moshi.adapter(AdUnit::class.java, emptySet(), "splash")

    override fun toString(): String = "GeneratedJsonAdapter(AdConfig)"

    /**
     * The reader must be at an object, because beginObject fails on any other token, including
     * null. Reading a null config takes this adapter wrapped with nullSafe.
     */
    override fun fromJson(reader: JsonReader): AdConfig {
        var platform: Platform? = null
        var appId: String? = null
        var splash: AdUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"platform":"TT","extra":{"a":1}}, platform gets the Platform adapter's result
            // and extra is skipped with its whole value. appId and splash stay null.
            when (reader.selectName(options)) {
                0 -> platform = nullablePlatformAdapter.fromJson(reader)
                1 -> appId = nullableStringAdapter.fromJson(reader)
                2 -> splash = nullableAdUnitAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdConfig(
            platform = platform,
            appId = appId,
            splash = splash
        )
    }

    /**
     * Writing a null AdConfig always throws; only a nullSafe wrapper lets null through.
     */
    override fun toJson(writer: JsonWriter, value: AdConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        nullablePlatformAdapter.toJson(writer, value.platform)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("splash")
        nullableAdUnitAdapter.toJson(writer, value.splash)
        writer.endObject()
    }
}
