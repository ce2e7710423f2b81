/*
 * Converts OrderDTO to and from a JSON object. Key names are matched against a fixed options
 * table, and each value goes to the Moshi adapter for its type. Reading accepts keys in any order,
 * skips unknown ones and builds the object only after the closing brace. Writing always emits the
 * three keys in declaration order.
 */
package com.dravabex.shizhong.entity.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDTO>() {
  /**
   * Positions in this table are the indexes that selectName returns, so 0, 1 and 2 must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payType", "userId",
      "productCode")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.javaPrimitiveType,
      emptySet(), "payType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productCode")

  override fun toString(): String = "GeneratedJsonAdapter(OrderDTO)"

  override fun fromJson(reader: JsonReader): OrderDTO {
    // Null means the key has not been seen yet; if a key repeats, the later value overwrites the
    // earlier one.
    var payType: Byte? = null
    var userId: Long? = null
    var productCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, which is kept apart from a missing key, since that
        // only fails after the loop.
        0 -> payType = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType",
            "payType", reader)
        1 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        2 -> productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
            "productCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field has a default, so any absent key throws; for example {"payType":1,"userId":5} fails
    // on productCode.
    return OrderDTO(
        payType = payType ?: throw Util.missingProperty("payType", "payType", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payType")
    byteAdapter.toJson(writer, value_.payType)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.endObject()
  }
}
