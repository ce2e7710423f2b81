/*
 * Converts between a JSON object and AppProduct, which has four required fields and one optional
 * price. Values are gathered into nullable locals in whatever order keys arrive and checked once
 * the object ends. A JSON null for a required field fails while reading, and a required key that
 * never appeared fails when the object is built, so both cases end in an exception. originalPrice
 * accepts null or absence, and writing emits all five keys in declaration order.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppProductJsonAdapter(moshi: Moshi) : JsonAdapter<AppProduct>() {
    /**
     * Index order must match the when branches: index 2 is the key price, which feeds
     * productPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productCode",
        "productName",
        "price",
        "showName",
        "originalPrice"
    )
    private val stringAdapter: JsonAdapter<String>
    private val floatAdapter: JsonAdapter<Float>
    private val nullableFloatAdapter: JsonAdapter<Float?>
    /**
     * Deserializes an instance of [AppProduct] from [reader].
     *
     * @param reader The reader to deserialize from
     * @return The deserialized object [AppProduct]
     * @throws java.io.EOFException If there is an unexpected end of input
     */
    override fun fromJson(reader: JsonReader): AppProduct? {
        // Nullable locals let a missing key be detected after the loop, even for non-null
        // properties.
        var productCode: String? = null
        var productName: String? = null
        var productPrice: Float? = null
        var showName: String? = null
        var originalPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is reported with both the property name and the JSON key, plus
                // the reader's path.
                0 -> productCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productCode",
                        "productCode",
                        reader
                    )
                1 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productName",
                        "productName",
                        reader
                    )
                // Property and key names differ here, productPrice versus price, and the error
                // names both.
                2 -> productPrice = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productPrice",
                        "price",
                        reader
                    )
                3 -> showName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "showName",
                        "showName",
                        reader
                    )
                // No null check, so originalPrice stays null for a JSON null or an absent key.
                4 -> originalPrice = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"productCode":"a","productName":"b","showName":"c"} productPrice stays null, so
        // missingProperty is thrown for price before any object is built.
        return AppProduct(
            productCode = productCode
                ?: throw Util.missingProperty("productCode", "productCode", reader),
            productName = productName
                ?: throw Util.missingProperty("productName", "productName", reader),
            productPrice = productPrice
                ?: throw Util.missingProperty("productPrice", "price", reader),
            showName = showName
                ?: throw Util.missingProperty("showName", "showName", reader),
            originalPrice = originalPrice
        )
    }

    /**
     * Serializes [value] into [writer].
     *
     * @param writer The writer to serialize to
     * @param value The object to serialize. Must not be null.
     */
    override fun toJson(writer: JsonWriter, value: AppProduct?) {
        // Throws IllegalArgumentException on null; wrap with nullSafe() to write JSON null.
        @Suppress("NAME_SHADOWING")
        val value = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("productCode")
        stringAdapter.toJson(writer, value.productCode)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("price")
        floatAdapter.toJson(writer, value.productPrice)
        writer.name("showName")
        stringAdapter.toJson(writer, value.showName)
        writer.name("originalPrice")
        nullableFloatAdapter.toJson(writer, value.originalPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppProduct)"

    init {
        // One String adapter serves all three string fields; Float::class.java is the primitive
        // float, while originalPrice uses the boxed Float to match its nullable property.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "productCode")
        floatAdapter = moshi.adapter(Float::class.java, emptySet(), "productPrice")
        nullableFloatAdapter =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "originalPrice")
    }
}
