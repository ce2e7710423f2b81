/*
 * Reads and writes Position objects as JSON objects with four float keys, using one shared float
 * adapter. fromJson collects each key into a nullable local and skips unknown keys. It builds the
 * Position only if all four keys were seen, so no defaults are involved. toJson always writes all
 * four keys in the order top, left, width, height.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    /**
     * A primitive float adapter reused for all four fields. The "top" argument only labels the
     * lookup.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "top")

    override fun fromJson(reader: JsonReader): Position {
        var top: Float? = null
        var left: Float? = null
        var width: Float? = null
        var height: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull. A repeated key
                // overwrites the earlier value.
                0 -> top = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                1 -> left = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left", "left", reader)
                2 -> width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                3 -> height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen throws missingProperty here. Keys are checked in argument
        // order, so if both top and width are absent, the error names top.
        return Position(
            top ?: throw Util.missingProperty("top", "top", reader),
            left ?: throw Util.missingProperty("left", "left", reader),
            width ?: throw Util.missingProperty("width", "width", reader),
            height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("top"); floatAdapter.toJson(writer, value.top)
        writer.name("left"); floatAdapter.toJson(writer, value.left)
        writer.name("width"); floatAdapter.toJson(writer, value.width)
        writer.name("height"); floatAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the length of "GeneratedJsonAdapter(Position)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Position").append(')')
    }

    /**
     * This order fixes the indices 0 to 3 used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top", "left", "width", "height")
}
