/*
 * Converts ClockSetting to and from JSON. fromJson collects the three keys in any order and
 * requires settingType and settingKey to be present and non-null. Its mask records only whether
 * settingState was read. When it was, the plain constructor runs; otherwise the cached reflective
 * defaults constructor sets settingState to false. toJson writes all three keys.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClockSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClockSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("settingType", "settingState",
      "settingKey")

  /**
   * Enum values go through whichever adapter the Moshi instance supplies for ClockElementType.
   */
  private val settingTypeAdapter: JsonAdapter<ClockElementType> =
      moshi.adapter(ClockElementType::class.java, emptySet(), "settingType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "settingState")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "settingKey")

  @Volatile
  private var constructorRef: Constructor<ClockSetting>? = null

  override fun fromJson(reader: JsonReader): ClockSetting {
    reader.beginObject()
    // settingType and settingKey start as null so that a missing key can be detected and reported
    // by Util.missingProperty after the loop.
    var settingType: ClockElementType? = null
    var settingState: Boolean? = false
    var settingKey: String? = null
    // Only settingState has a default; its bit is cleared once it is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Cases 0 and 2 change no mask bit because those parameters have no default; a JSON null
        // for any of the three keys throws unexpectedNull.
        0 -> settingType = settingTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settingType", "settingType", reader)
        1 -> {
          settingState = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("settingState", "settingState", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> settingKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settingKey", "settingKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 2 of -1 gives -3, so this branch runs only when settingState appeared in the
    // JSON.
    if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClockSetting(
          settingType = settingType ?: throw Util.missingProperty("settingType", "settingType",
              reader),
          settingState = settingState!!,
          settingKey = settingKey ?: throw Util.missingProperty("settingKey", "settingKey", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ClockSetting> = this.constructorRef ?:
          ClockSetting::class.java.getDeclaredConstructor(ClockElementType::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked for null before the reflective call, because the
      // defaults constructor can fill in only settingState.
      return localConstructor.newInstance(
          settingType ?: throw Util.missingProperty("settingType", "settingType", reader),
          settingState,
          settingKey ?: throw Util.missingProperty("settingKey", "settingKey", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClockSetting?) {
    // Null input throws; wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settingType")
    settingTypeAdapter.toJson(writer, value.settingType)
    writer.name("settingState")
    booleanAdapter.toJson(writer, value.settingState)
    writer.name("settingKey")
    stringAdapter.toJson(writer, value.settingKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ClockSetting").append(')')
    }
}
