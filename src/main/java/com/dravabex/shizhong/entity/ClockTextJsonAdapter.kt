/*
 * Converts ClockText to and from JSON. clockTextString, isSystem and isSelect must appear with
 * non-null values, while id may be absent or null. fromJson gathers the keys in any order and uses
 * bit 0 of its mask to track whether id was read. It then calls either the plain constructor or a
 * cached defaults constructor, found by reflection, that supplies the null default for id. toJson
 * writes all four keys.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClockTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClockText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "clockTextString", "isSystem",
      "isSelect")

  /**
   * id uses the boxed Long type so that a JSON null reads as null instead of failing, matching the
   * nullable property.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clockTextString")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSystem")

  @Volatile
  private var constructorRef: Constructor<ClockText>? = null

  override fun fromJson(reader: JsonReader): ClockText {
    reader.beginObject()
    var id: Long? = null
    var clockTextString: String? = null
    // The required booleans start as null rather than false, so an absent key is reported by
    // missingProperty instead of quietly becoming false.
    var isSystem: Boolean? = null
    var isSelect: Boolean? = null
    // Only id has a default; its bit is cleared once it is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id still counts as read and clears bit 0, which gives the same null
          // as an absent key.
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> clockTextString = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clockTextString", "clockTextString", reader)
        2 -> isSystem = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSystem", "isSystem", reader)
        3 -> isSelect = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSelect", "isSelect", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 of -1 gives -2. If id never appeared, mask0 stays -1 and the reflective path
    // supplies its default.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClockText(
          id = id,
          clockTextString = clockTextString ?: throw Util.missingProperty("clockTextString",
              "clockTextString", reader),
          isSystem = isSystem ?: throw Util.missingProperty("isSystem", "isSystem", reader),
          isSelect = isSelect ?: throw Util.missingProperty("isSelect", "isSelect", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ClockText> = this.constructorRef ?:
          ClockText::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          clockTextString ?: throw Util.missingProperty("clockTextString", "clockTextString",
              reader),
          isSystem ?: throw Util.missingProperty("isSystem", "isSystem", reader),
          isSelect ?: throw Util.missingProperty("isSelect", "isSelect", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClockText?) {
    // Null input throws; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("clockTextString")
    stringAdapter.toJson(writer, value.clockTextString)
    writer.name("isSystem")
    booleanAdapter.toJson(writer, value.isSystem)
    writer.name("isSelect")
    booleanAdapter.toJson(writer, value.isSelect)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ClockText").append(')')
    }
}
