/*
 * Reads and writes WxPayOrder as a JSON object of seven string fields, all through a single string
 * adapter obtained from Moshi. fromJson maps each key to its local slot by options index, skips
 * unknown keys along with their values, and builds the order only after the object closes. A field
 * that is explicitly null fails as soon as it is read, while an absent field fails at
 * construction. toJson writes the seven keys in the same fixed order.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WxPayOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WxPayOrder>() {
  /**
   * The index of each name is the branch number used by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sign", "prepayId", "partnerId",
      "appId", "packageValue", "timeStamp", "nonceStr")

  /**
   * All seven properties are non-null Strings, so this one adapter handles every field; "sign"
   * only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "sign")

  override fun toString(): String = "GeneratedJsonAdapter(WxPayOrder)"

  /**
   * None of the parameters has a default, so there is no presence mask and no reflective
   * constructor, and every key must be present and non-null.
   */
  override fun fromJson(reader: JsonReader): WxPayOrder {
    var sign: String? = null
    var prepayId: String? = null
    var partnerId: String? = null
    var appId: String? = null
    var packageValue: String? = null
    var timeStamp: String? = null
    var nonceStr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign",
            reader)
        1 -> prepayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepayId",
            "prepayId", reader)
        2 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId",
            "partnerId", reader)
        3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        4 -> packageValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageValue", "packageValue", reader)
        5 -> timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "timeStamp", reader)
        6 -> nonceStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonceStr",
            "nonceStr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the loop aligned when the server sends
          // extra keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing, the first one listed
    // here is the one reported.
    return WxPayOrder(
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        prepayId = prepayId ?: throw Util.missingProperty("prepayId", "prepayId", reader),
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        packageValue = packageValue ?: throw Util.missingProperty("packageValue", "packageValue",
            reader),
        timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader),
        nonceStr = nonceStr ?: throw Util.missingProperty("nonceStr", "nonceStr", reader)
    )
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WxPayOrder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("prepayId")
    stringAdapter.toJson(writer, value.prepayId)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value.partnerId)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("packageValue")
    stringAdapter.toJson(writer, value.packageValue)
    writer.name("timeStamp")
    stringAdapter.toJson(writer, value.timeStamp)
    writer.name("nonceStr")
    stringAdapter.toJson(writer, value.nonceStr)
    writer.endObject()
  }
}
