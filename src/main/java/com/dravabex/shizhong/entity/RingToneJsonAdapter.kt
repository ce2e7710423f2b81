/*
 * Converts RingTone to and from JSON using the snake_case keys declared with @Json. name and
 * audio_url are required: a JSON null fails at once, and an absent key fails after the object is
 * read. audio_local_url and isVip have defaults, so only they get mask bits, and when either is
 * absent the cached reflected default-argument constructor supplies the default. toJson writes all
 * four keys in declaration order.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RingToneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RingTone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "audio_url",
      "audio_local_url", "isVip")

  /**
   * This non-null adapter serves name and audio_url, while nullableStringAdapter serves
   * audio_local_url, which may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "audioLocalUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVip")

  @Volatile
  private var constructorRef: Constructor<RingTone>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RingTone").append(')') }

  override fun fromJson(reader: JsonReader): RingTone {
    var name: String? = null
    var audioUrl: String? = null
    var audioLocalUrl: String? = null
    var isVip: Boolean = false
    // Only bits 2 (audioLocalUrl) and 3 (isVip) are ever cleared. Bits follow constructor
    // parameter positions, so bits 0 and 1, which belong to the required fields, stay unused.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> audioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl",
            "audio_url", reader)
        2 -> {
          audioLocalUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for isVip throws because the primitive Boolean cannot hold it; leaving the
          // key out instead keeps the default false.
          isVip = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isVip", "isVip", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: {"name":"a","audio_url":"b"} leaves the
    // mask at -1, so the constructor path passes -1 and both defaults apply.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters present
      return RingTone(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audio_url", reader),
        audioLocalUrl = audioLocalUrl,
        isVip = isVip
      )
    } else {
      val localConstructor: Constructor<RingTone> = this.constructorRef ?:
          RingTone::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required values are checked before the call, so a missing name or audio_url throws
      // missingProperty and never reaches the constructor.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          audioUrl ?: throw Util.missingProperty("audioUrl", "audio_url", reader),
          audioLocalUrl,
          isVip,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RingTone?) {
    requireNotNull(value) {
      "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("audio_url")
    stringAdapter.toJson(writer, value.audioUrl)
    writer.name("audio_local_url")
    nullableStringAdapter.toJson(writer, value.audioLocalUrl)
    writer.name("isVip")
    booleanAdapter.toJson(writer, value.isVip)
    writer.endObject()
  }
}
