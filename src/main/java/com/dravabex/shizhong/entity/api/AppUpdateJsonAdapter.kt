/*
 * Converts between a JSON object and AppUpdate, whose three fields are all required. Keys are read
 * in any order into nullable locals, unknown keys are skipped, and construction happens after the
 * object ends. A JSON null fails while reading, and an absent key fails when the constructor
 * arguments are checked. Writing emits isForce, releaseNote and version in that order.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdate>() {
    /**
     * Positions 0, 1 and 2 here are the values the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isForce",
        "releaseNote",
        "version"
    )
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>
    /**
     * Deserializes an instance of [AppUpdate] from [reader].
     *
     * @param reader The reader to deserialize from
     * @return The deserialized object [AppUpdate]
     * @throws java.io.EOFException If there is an unexpected end of input
     */
    override fun fromJson(reader: JsonReader): AppUpdate? {
        // A null local after the loop means the key never appeared, since JSON nulls are rejected
        // as they are read.
        var isForce: Boolean? = null
        var releaseNote: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Failures name the property and the JSON key, which are the same for all three
                // fields here.
                0 -> isForce = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isForce",
                        "isForce",
                        reader
                    )
                1 -> releaseNote = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "releaseNote",
                        "releaseNote",
                        reader
                    )
                2 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped and then its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"isForce":true,"version":"2"} releaseNote stays null, so missingProperty for
        // releaseNote is thrown.
        return AppUpdate(
            isForce = isForce
                ?: throw Util.missingProperty("isForce", "isForce", reader),
            releaseNote = releaseNote
                ?: throw Util.missingProperty("releaseNote", "releaseNote", reader),
            version = version
                ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Serializes [value] into [writer].
     *
     * @param writer The writer to serialize to
     * @param value The object to serialize. Must not be null.
     */
    override fun toJson(writer: JsonWriter, value: AppUpdate?) {
        // Throws IllegalArgumentException on null; wrap with nullSafe() to write JSON null.
        @Suppress("NAME_SHADOWING")
        val value = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("isForce")
        booleanAdapter.toJson(writer, value.isForce)
        writer.name("releaseNote")
        stringAdapter.toJson(writer, value.releaseNote)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppUpdate)"

    init {
        // Boolean::class.java is the primitive boolean, matching the non-null isForce; one String
        // adapter serves both string fields.
        booleanAdapter =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isForce")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "releaseNote")
    }
}
