/*
 * Converts ClockBackground to and from a JSON object using Moshi's int, nullable string and
 * boolean adapters. fromJson reads the keys in any order into locals and records each key it sees
 * in a bit mask. When all eight keys were present it calls the plain constructor; otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached, so that absent keys take
 * their declared defaults. toJson writes all eight keys in a fixed order.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClockBackgroundJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClockBackground>() {
  /**
   * The indexes here are the selectName results matched in fromJson, so this order must line up
   * with the when branches and the mask bits: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "color", "isVip",
      "video_url", "thumb_url", "video_local_url", "photo_local_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVip")

  /**
   * Cached synthetic constructor; two threads that both find it null only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ClockBackground>? = null

  override fun fromJson(reader: JsonReader): ClockBackground {
    reader.beginObject()
    // Locals start at the declared defaults, but a value is used only if its key was read; for
    // unread keys the defaults constructor ignores the value passed in.
    var type: Int? = 0
    var name: String? = null
    var color: String? = null
    var isVip: Boolean? = false
    var videoUrl: String? = null
    var thumbUrl: String? = null
    var videoLocalUrl: String? = null
    var photoLocalUrl: String? = null
    // Each read parameter clears its bit; parameters whose bit stays set take their default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for type or isVip throws, because those properties are non-null even
          // though their keys are optional.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          videoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          thumbUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          videoLocalUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          photoLocalUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next name, so unknown
          // keys do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the eight low bits of -1 leaves 0xFFFFFF00, which is -256. If only type and name
    // were read, mask0 is -4 and the reflective branch runs.
    if (mask0 == -256) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClockBackground(
          type = type!!,
          name = name,
          color = color,
          isVip = isVip!!,
          videoUrl = videoUrl,
          thumbUrl = thumbUrl,
          videoLocalUrl = videoLocalUrl,
          photoLocalUrl = photoLocalUrl,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ClockBackground> = this.constructorRef ?:
          ClockBackground::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the synthetic constructor which of the eight slots to replace with
      // defaults; the trailing null fills the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          type,
          name,
          color,
          isVip,
          videoUrl,
          thumbUrl,
          videoLocalUrl,
          photoLocalUrl,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClockBackground?) {
    // Null input is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("isVip")
    booleanAdapter.toJson(writer, value.isVip)
    writer.name("video_url")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("thumb_url")
    stringAdapter.toJson(writer, value.thumbUrl)
    writer.name("video_local_url")
    stringAdapter.toJson(writer, value.videoLocalUrl)
    writer.name("photo_local_url")
    stringAdapter.toJson(writer, value.photoLocalUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClockBackground").append(')')
    }
}
