/*
 * Converts ClockTheme to and from a JSON object by matching key names against a twelve-entry
 * options table and passing each value to a per-type Moshi adapter. fromJson gathers values into
 * nullable locals. When it constructs the result, it applies the same defaults the data class
 * declares for absent keys, so those defaults live in two places and must be changed together.
 * toJson writes all twelve keys in a fixed order, whatever their values.
 */
package com.dravabex.shizhong.entity.clockTheme

import com.dravabex.shizhong.entity.skin.Layout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClockThemeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClockTheme>() {
  /**
   * The index of each name here is what selectName returns, so inserting or reordering entries
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "fontFamily",
      "backgroundImage", "backgroundColor", "designLayout", "deviceLayout", "previewImage",
      "animationBackground", "startAnimationVideo", "watchAdTime", "isVip")

  /**
   * One nullable String adapter serves all six text fields, and the Layout adapter below serves
   * both layout fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val clockThemeTypeAdapter: JsonAdapter<ClockThemeType> =
      moshi.adapter(ClockThemeType::class.java, emptySet(), "type")

  private val layoutAdapter: JsonAdapter<Layout?> = moshi.adapter(Layout::class.java, emptySet(),
      "designLayout")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "previewImage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "watchAdTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVip")

  override fun toString(): String = "GeneratedJsonAdapter(ClockTheme)"

  override fun fromJson(reader: JsonReader): ClockTheme {
    // Null marks a key not yet seen; a repeated key keeps its last value.
    var name: String? = null
    var type: ClockThemeType? = null
    var fontFamily: String? = null
    var backgroundImage: String? = null
    var backgroundColor: String? = null
    var designLayout: Layout? = null
    var deviceLayout: Layout? = null
    var previewImage: Int? = null
    var animationBackground: String? = null
    var startAnimationVideo: String? = null
    var watchAdTime: Long? = null
    var isVip: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Nullable fields take an explicit JSON null as is, which reads the same as the key being
        // absent.
        0 -> name = stringAdapter.fromJson(reader)
        // type is the one field that is both non-null and without a default, so null here and
        // absence below both throw.
        1 -> type = clockThemeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> fontFamily = stringAdapter.fromJson(reader)
        3 -> backgroundImage = stringAdapter.fromJson(reader)
        4 -> backgroundColor = stringAdapter.fromJson(reader)
        5 -> designLayout = layoutAdapter.fromJson(reader)
        6 -> deviceLayout = layoutAdapter.fromJson(reader)
        // Primitive fields reject an explicit null even though they have defaults; only an absent
        // key falls back to the default.
        7 -> previewImage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewImage",
            "previewImage", reader)
        8 -> animationBackground = stringAdapter.fromJson(reader)
        9 -> startAnimationVideo = stringAdapter.fromJson(reader)
        10 -> watchAdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchAdTime",
            "watchAdTime", reader)
        11 -> isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent values fall back to the constructor's defaults. For example,
    // {"type":"THEME_PIXEL","isVip":false} gives previewImage 0, watchAdTime 0 and isVip false,
    // while omitting isVip gives true.
    return ClockTheme(
        name = name,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fontFamily = fontFamily,
        backgroundImage = backgroundImage,
        backgroundColor = backgroundColor,
        designLayout = designLayout,
        deviceLayout = deviceLayout,
        previewImage = previewImage ?: 0,
        animationBackground = animationBackground,
        startAnimationVideo = startAnimationVideo,
        watchAdTime = watchAdTime ?: 0L,
        isVip = isVip ?: true
    )
  }

  /**
   * All twelve keys are written on each call, and nullable fields are passed to their adapters
   * without a null check.
   */
  override fun toJson(writer: JsonWriter, value_: ClockTheme?) {
    // Writing a null ClockTheme is refused; callers that need JSON null must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    clockThemeTypeAdapter.toJson(writer, value_.type)
    writer.name("fontFamily")
    stringAdapter.toJson(writer, value_.fontFamily)
    writer.name("backgroundImage")
    stringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("designLayout")
    layoutAdapter.toJson(writer, value_.designLayout)
    writer.name("deviceLayout")
    layoutAdapter.toJson(writer, value_.deviceLayout)
    writer.name("previewImage")
    intAdapter.toJson(writer, value_.previewImage)
    writer.name("animationBackground")
    stringAdapter.toJson(writer, value_.animationBackground)
    writer.name("startAnimationVideo")
    stringAdapter.toJson(writer, value_.startAnimationVideo)
    writer.name("watchAdTime")
    longAdapter.toJson(writer, value_.watchAdTime)
    writer.name("isVip")
    booleanAdapter.toJson(writer, value_.isVip)
    writer.endObject()
  }
}
