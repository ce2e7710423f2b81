/*
 * Reads and writes AdUnit the same way as the config adapter, with the single name "id". Every
 * other name is skipped along with its value, and toJson writes an object holding only "id".
 */
package com.dravabex.shizhong.entity.api.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes AdUnit; the only property may be absent or null.
 */
class AdUnitJsonAdapter(moshi: Moshi) : JsonAdapter<AdUnit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(AdUnit)"

    override fun fromJson(reader: JsonReader): AdUnit {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value: {"id":"a","id":"b"} gives id b.
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no id, such as {}, still gives AdUnit(id = null) rather than failing.
        return AdUnit(id = id)
    }

    override fun toJson(writer: JsonWriter, value: AdUnit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
