/*
 * Reads and writes AppConfig as a JSON object with three keys, each decoded by the Moshi adapter
 * for its declared type, fetched once when this adapter is built. Decoding fills locals in any key
 * order and calls the constructor once the object closes. Since no field has a default, no mask or
 * reflection is needed, and a key that never appears is simply passed as null.
 */
package com.dravabex.shizhong.entity.api

import com.dravabex.shizhong.entity.api.ad.AdConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
    /**
     * Indexes 0 to 2 in this order are what the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "update",
        "adConfigs"
    )
    private val productsAdapter: JsonAdapter<List<AppProduct>>
    private val updateAdapter: JsonAdapter<AppUpdate>
    private val adConfigsAdapter: JsonAdapter<List<AdConfig>>
    /**
     * Deserializes an instance of [AppConfig] from [reader].
     *
     * @param reader The reader to deserialize from
     * @return The deserialized object [AppConfig]
     * @throws java.io.EOFException If there is an unexpected end of input
     */
    override fun fromJson(reader: JsonReader): AppConfig? {
        var products: List<AppProduct>? = null
        var update: AppUpdate? = null
        var adConfigs: List<AdConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> products = productsAdapter.fromJson(reader)
                1 -> update = updateAdapter.fromJson(reader)
                2 -> adConfigs = adConfigsAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so name and value are skipped in
                    // turn.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} all three locals stay null and the result is AppConfig(null, null, null).
        return AppConfig(
            products = products,
            update = update,
            adConfigs = adConfigs
        )
    }

    /**
     * Serializes [value] into [writer].
     *
     * @param writer The writer to serialize to
     * @param value The object to serialize. Must not be null.
     */
    override fun toJson(writer: JsonWriter, value: AppConfig?) {
        // Throws IllegalArgumentException on null; wrap with nullSafe() to write JSON null.
        @Suppress("NAME_SHADOWING")
        val value = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("update")
        updateAdapter.toJson(writer, value.update)
        writer.name("adConfigs")
        adConfigsAdapter.toJson(writer, value.adConfigs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppConfig)"

    init {
        productsAdapter =
            moshi.adapter(Types.newParameterizedType(List::class.java, AppProduct::class.java), emptySet(), "products")
        updateAdapter =
            moshi.adapter<AppUpdate>(AppUpdate::class.java, emptySet(), "update")
        adConfigsAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, AdConfig::class.java),
            emptySet(),
            "adConfigs"
        )
    }
}
