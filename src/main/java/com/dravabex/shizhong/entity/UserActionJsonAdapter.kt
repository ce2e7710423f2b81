/*
 * Converts UserAction to and from JSON with keys equal to its property names. Every constructor
 * parameter has a default, so fromJson tracks all five in a bit mask. It uses the primary
 * constructor when all five appeared and otherwise the cached reflected default-argument
 * constructor. Explicit nulls are allowed for the three strings but rejected for page_time and
 * isVip. toJson always writes the five keys in order.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page_name", "page_des",
      "page_time", "page_type", "isVip")

  /**
   * Shared by all three string fields; the String? type lets JSON nulls through.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "page_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "page_time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVip")

  @Volatile
  private var constructorRef: Constructor<UserAction>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserAction").append(')') }

  override fun fromJson(reader: JsonReader): UserAction {
    var pageName: String? = null
    var pageDes: String? = null
    var pageTime: Long = 0L
    var pageType: String? = null
    var isVip: Boolean = false
    // Bits 0 to 4 track page_name, page_des, page_time, page_type and isVip, in that order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageDes = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws through unexpectedNull, whereas an absent key keeps pageTime
          // at 0 and leaves its bit set so the default applies.
          pageTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page_time",
              "page_time", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isVip = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isVip", "isVip", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only page_name and isVip present the mask is 0xffffffee, not 0xffffffe0, so
    // the defaults for page_des, page_time and page_type come from the constructor.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present
      return UserAction(
        page_name = pageName,
        page_des = pageDes,
        page_time = pageTime,
        page_type = pageType,
        isVip = isVip
      )
    } else {
      // The parameter types must match the primary constructor order, followed by the Int mask and
      // the marker type; otherwise getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<UserAction> = this.constructorRef ?:
          UserAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          pageName,
          pageDes,
          pageTime,
          pageType,
          isVip,
          mask0,
          null
      )
    }
  }

  /**
   * Whether null strings appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: UserAction?) {
    requireNotNull(value) {
      "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("page_name")
    stringAdapter.toJson(writer, value.page_name)
    writer.name("page_des")
    stringAdapter.toJson(writer, value.page_des)
    writer.name("page_time")
    longAdapter.toJson(writer, value.page_time)
    writer.name("page_type")
    stringAdapter.toJson(writer, value.page_type)
    writer.name("isVip")
    booleanAdapter.toJson(writer, value.isVip)
    writer.endObject()
  }
}
