/*
 * Converts PayOrder to and from JSON with Moshi. Reading matches keys through a prebuilt option
 * table, holds each field in a local and then builds the object. Writing emits the seven keys in a
 * fixed order. A bit mask records which of the two optional keys appeared, and it decides whether
 * the primary constructor or a cached constructor found by reflection creates the result. That
 * cached constructor is the only state shared between calls.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PayOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PayOrder>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 6 in fromJson depend on
     * this order; reordering names here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "productId", "productCode", "productName",
      "orderState", "aliPayOrderInfo", "wxPayOrder")

    /**
     * One adapter serves both orderId and productId, just as stringAdapter serves both productCode
     * and productName.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productCode")

    private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.javaPrimitiveType, emptySet(),
        "orderState")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "aliPayOrderInfo")

    private val wxPayOrderAdapter: JsonAdapter<WxPayOrder?> = moshi.adapter(
        WxPayOrder::class.java, emptySet(), "wxPayOrder")

    /**
     * Filled on the first read that lacks an optional key. Concurrent first reads may each look it
     * up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PayOrder>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("PayOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): PayOrder {
        var orderId: Long? = null
        var productId: Long? = null
        var productCode: String? = null
        var productName: String? = null
        var orderState: Byte? = null
        var aliPayOrderInfo: String? = null
        var wxPayOrder: WxPayOrder? = null
        // All 32 bits start set. Each optional key that appears clears its own bit: 0x20 for
        // aliPayOrderInfo and 0x40 for wxPayOrder. Bits still set later tell the constructor which
        // parameters take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here, while an absent key
                    // is only caught when the object is built.
                    orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
                        reader)
                }
                1 -> {
                    productId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "productId", reader)
                }
                2 -> {
                    productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
                        "productCode", reader)
                }
                3 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
                        "productName", reader)
                }
                4 -> {
                    orderState = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderState",
                        "orderState", reader)
                }
                5 -> {
                    aliPayOrderInfo = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as present and is passed through rather than defaulted.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    wxPayOrder = wxPayOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Both optional properties present: call the primary constructor directly
        return if (mask0 == 0xffffff9f.toInt()) {
            PayOrder(
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
                productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
                orderState = orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
                aliPayOrderInfo = aliPayOrderInfo,
                wxPayOrder = wxPayOrder
            )
        }
        else {
            // The defaults-aware constructor takes the seven properties plus an int mask and a
            // marker argument; its lookup is cached in constructorRef and reused.
            val localConstructorRef = this.constructorRef ?:
                PayOrder::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Byte::class.javaPrimitiveType, String::class.java, WxPayOrder::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // Bits still set in mask0 make this constructor apply the declared default, null, for
            // each missing optional key. Required fields still throw when they are absent.
            val result: PayOrder = localConstructorRef.newInstance(
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
                productName ?: throw Util.missingProperty("productName", "productName", reader),
                orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
                aliPayOrderInfo, wxPayOrder, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: PayOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        longAdapter.toJson(writer, value.orderId)
        writer.name("productId")
        longAdapter.toJson(writer, value.productId)
        writer.name("productCode")
        stringAdapter.toJson(writer, value.productCode)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("orderState")
        byteAdapter.toJson(writer, value.orderState)
        writer.name("aliPayOrderInfo")
        nullableStringAdapter.toJson(writer, value.aliPayOrderInfo)
        writer.name("wxPayOrder")
        wxPayOrderAdapter.toJson(writer, value.wxPayOrder)
        writer.endObject()
    }
}
