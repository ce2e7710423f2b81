/*
 * Reads and writes Screen objects as JSON objects with width and height float keys, using one
 * float adapter for both. fromJson ignores unknown keys and rejects explicit nulls. It fails after
 * the object ends if either key was missing. toJson always writes width and then height.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ScreenJsonAdapter(moshi: Moshi) : JsonAdapter<Screen>() {
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "width")

    override fun fromJson(reader: JsonReader): Screen {
        var width: Float? = null
        var height: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws immediately. If a key is repeated, the last value wins.
                0 -> width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                1 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject. A missing width is reported before
        // a missing height.
        return Screen(
            width ?: throw Util.missingProperty("width", "width", reader),
            height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Screen?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("width"); floatAdapter.toJson(writer, value.width)
        writer.name("height"); floatAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    /**
     * Capacity 28 equals the length of "GeneratedJsonAdapter(Screen)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Screen").append(')')
    }

    /**
     * Index 0 is width and index 1 is height, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")
}
