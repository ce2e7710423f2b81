/*
 * Turns a JSON object into a Weather and back, reading keys in any order into locals before
 * building the object. A bit mask records which of the five keys appeared: when all did, the
 * primary constructor is called, otherwise the default-arguments constructor is looked up once by
 * reflection, cached, and given the mask so absent fields take their declared defaults. Unknown
 * keys are skipped, a null lives value is refused, and writing emits all five keys in a fixed
 * order.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 高德天气返回值解析
 */
class WeatherJsonAdapter(moshi: Moshi) : JsonAdapter<Weather>() {
    /**
     * The position of each name here is the index selectName returns and the when branches below
     * match, so reordering names means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "info",
        "infocode",
        "count",
        "lives"
    )
    private val statusAdapter: JsonAdapter<Int?>
    private val infoAdapter: JsonAdapter<String?>
    private val livesAdapter: JsonAdapter<List<Live>>

    /**
     * Holds the cached constructor; volatile so other threads see it once stored, and a race at
     * most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Weather>? = null
    /**
     * Deserializes an instance of [Weather] from [reader].
     *
     * @param reader The reader to deserialize from
     * @return The deserialized object [Weather]
     * @throws java.io.EOFException If there is an unexpected end of input
     */
    override fun fromJson(reader: JsonReader): Weather? {
        var status: Int? = null
        var info: String? = null
        var infoCode: String? = null
        var count: Int? = null
        var lives: List<Live>? = null
        // Starts with all bits set; reading a key clears its bit (status 1, info 2, infocode 4,
        // count 8, lives 16), so a set bit marks a parameter to default, and a repeated key just
        // overwrites its local.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    info = infoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    infoCode = infoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    count = statusAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // An explicit JSON null for lives throws here, while an absent lives key
                    // leaves bit 16 set and the empty-list default applies.
                    lives = livesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lives",
                            "lives",
                            reader
                        )
                    mask = mask and 16.inv()
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and then
                    // its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was seen; reading
        // only status and lives gives 0xffffffee, so the else branch runs.
        if (mask == 0xffffffe0.toInt()) {
            // Every defaulted field was read, so the primary constructor is called directly
            return Weather(
                status = status,
                info = info,
                infoCode = infoCode,
                count = count,
                lives = lives as List<Live>
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // Looks up the constructor taking the five values plus an int mask and a marker,
                // the form Kotlin uses to apply default arguments.
                constructor = Weather::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // With mask 0xffffffee, info, infoCode and count are passed as null and mask bits 2, 4
            // and 8 make the constructor use their defaults.
            return constructor!!.newInstance(status, info, infoCode, count, lives, mask, null)
        }
    }

    /**
     * Serializes [value] into [writer].
     *
     * @param writer The writer to serialize to
     * @param value The object to serialize. Must not be null.
     */
    override fun toJson(writer: JsonWriter, value: Weather?) {
        // A null value throws IllegalArgumentException; wrap the adapter with nullSafe() to write
        // JSON null.
        @Suppress("NAME_SHADOWING")
        val value = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Names are written even for null fields; whether a null pair reaches the output depends
        // on the writer's serializeNulls setting.
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("infocode")
        infoAdapter.toJson(writer, value.infoCode)
        writer.name("count")
        statusAdapter.toJson(writer, value.count)
        writer.name("lives")
        livesAdapter.toJson(writer, value.lives)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Weather)"

    init {
        statusAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "status")
        infoAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "info")
        livesAdapter =
            moshi.adapter(Types.newParameterizedType(List::class.java, Live::class.java), emptySet(), "lives")
    }
}
