/*
 * Converts WhiteNoise objects to and from JSON with Moshi. fromJson reads keys in any order and
 * skips unknown ones. For each optional field it reads, it clears one bit of a mask. When all
 * optional fields came in, it calls the plain constructor. Otherwise a cached reflective
 * constructor fills the absent fields from WhiteNoise's declared defaults. toJson writes all five
 * keys in a fixed order under their JSON names, so its output reads back through fromJson.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhiteNoiseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhiteNoise>() {
    /**
     * Key order here fixes the indexes selectName returns, which the when branches in fromJson
     * match; any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isVip",
        "audio_url", "thumb_url", "audio_local_url")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isVip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "audioUrl")

    @Volatile
    private var constructor: Constructor<WhiteNoise>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("WhiteNoise").append(')')
        }

    override fun fromJson(reader: JsonReader): WhiteNoise {
        // All bits start set; reading isVip clears bit 1, audioUrl bit 2, thumbUrl bit 3,
        // audioLocalUrl bit 4; name has no bit and is checked on its own.
        var mask0 = -1
        reader.beginObject()
        var name: String? = null
        var isVip: Boolean = false
        var audioUrl: String? = null
        var thumbUrl: String? = null
        var audioLocalUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name or isVip throws instead of being stored.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> {
                    isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip",
                            "isVip", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is kept and still clears the bit, so an explicit null overrides
                    // the default.
                    audioUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    audioLocalUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after its name so the reader sits on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all four optional keys present turns -1 into 0xffffffe1 (bits 1-4 clear), so
        // the plain constructor runs; a missing thumb_url leaves bit 3 set and takes the
        // reflective path.
        return if (mask0 == 0xffffffe1.toInt()) {
            WhiteNoise(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isVip = isVip,
                audioUrl = audioUrl,
                thumbUrl = thumbUrl,
                audioLocalUrl = audioLocalUrl
            )
        } else {
            // Kotlin's defaults constructor takes the arguments, the mask and a marker; each bit
            // still set makes it use that parameter's declared default instead of the passed
            // value.
            val localConstructor: Constructor<WhiteNoise> = this.constructor ?:
                WhiteNoise::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // name stays required here too; if absent, missingProperty is thrown on either path.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                isVip,
                audioUrl,
                thumbUrl,
                audioLocalUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WhiteNoise?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same JSON names as options, e.g. audioUrl goes out as audio_url.
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("isVip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("audio_url")
        stringAdapter.toJson(writer, value_.audioUrl)
        writer.name("thumb_url")
        stringAdapter.toJson(writer, value_.thumbUrl)
        writer.name("audio_local_url")
        stringAdapter.toJson(writer, value_.audioLocalUrl)
        writer.endObject()
    }
}
