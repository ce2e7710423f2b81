/*
 * Converts Skin to and from a JSON object by matching keys against a fixed option table rather
 * than reflecting over properties. fromJson reads keys in any order and stores each value in a
 * local. For each optional property it reads, it clears one bit of a mask. If every optional key
 * was present it calls the primary constructor; otherwise it calls a cached synthetic constructor
 * that fills in the absent parameters with their declared defaults. toJson writes all 18
 * properties in declaration order through the same per-type delegate adapters. The only state kept
 * between calls is that cached constructor.
 */
package com.dravabex.shizhong.entity.skin

import com.dravabex.shizhong.entity.ClockBackground
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve delegate adapters for String, Int, Boolean,
 * ClockBackground and Layout. It is a constructor parameter, not a property, so no reference to it
 * is kept.
 */
class SkinJsonAdapter(moshi: Moshi) : JsonAdapter<Skin>() {
    /**
     * The index of each name here is the value selectName returns in fromJson, and the mask bit
     * for index i is 1 shl i. Adding or reordering a key therefore means changing the when
     * branches, the mask constants and the all-present check together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "previewImage",
            "clockBackground", "updateClockBackground", "fontColor", "updateFontColor", "fontFamily",
            "isShowSecond", "isDigitalShowColon", "designLayout", "deviceLayout",
            "pageTurnClockBackgroundImage", "pageTurnClockBackgroundHalfImage",
            "pageTurnClockAnchoImage", "pageTurnClockAnchoMoreImage", "pageTurnDividerHeight", "isVip")

    /**
     * This one String adapter serves all ten string properties, from name through
     * pageTurnDividerHeight.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Uses the primitive int type because type is non-null, so a JSON null for it is rejected in
     * fromJson instead of stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "type")

    private val clockBackgroundAdapter: JsonAdapter<ClockBackground?> =
            moshi.adapter(ClockBackground::class.java, emptySet(), "clockBackground")

    /**
     * Uses the boxed Boolean type so that a JSON null can be carried into the nullable flags
     * isShowSecond, isDigitalShowColon and isVip.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isShowSecond")

    private val layoutAdapter: JsonAdapter<Layout?> = moshi.adapter(Layout::class.java, emptySet(),
            "designLayout")

    /**
     * Caches the default-argument constructor after the first reflective lookup. It is volatile so
     * that a value stored by one thread is seen by others. Two threads that both miss on the first
     * call may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Skin>? = null
    
    /**
     * Expects the reader to be at the start of a JSON object and consumes the whole object,
     * unknown keys included. Throws if type is absent or null.
     */
    override fun fromJson(reader: JsonReader): Skin {
        var name: String? = null
        var type: Int? = null
        var previewImage: String? = null
        var clockBackground: ClockBackground? = null
        var updateClockBackground: ClockBackground? = null
        var fontColor: String? = null
        var updateFontColor: String? = null
        var fontFamily: String? = null
        var isShowSecond: Boolean? = null
        var isDigitalShowColon: Boolean? = null
        var designLayout: Layout? = null
        var deviceLayout: Layout? = null
        var pageTurnClockBackgroundImage: String? = null
        var pageTurnClockBackgroundHalfImage: String? = null
        var pageTurnClockAnchoImage: String? = null
        var pageTurnClockAnchoMoreImage: String? = null
        var pageTurnDividerHeight: String? = null
        var isVip: Boolean? = null
        // Starts with every bit set, and bit i is cleared when the key at option index i is read.
        // Bit 1 (type) is never cleared because type has no default. Bits 18 to 31 always stay set
        // because there are only 18 properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, it is read again and the later value replaces the
            // earlier one. Its mask bit is already clear, so the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A type key whose value is null fails right here with unexpectedNull. A
                    // missing type key fails later, when the constructor arguments are evaluated.
                    type = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    previewImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    clockBackground = clockBackgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    updateClockBackground = clockBackgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fontColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updateFontColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    fontFamily = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isShowSecond = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isDigitalShowColon = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    designLayout = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deviceLayout = layoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    pageTurnClockBackgroundImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    pageTurnClockBackgroundHalfImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pageTurnClockAnchoImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    pageTurnClockAnchoMoreImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    pageTurnDividerHeight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    isVip = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Keys not in options make selectName return -1. The name and its value, even
                    // a nested object, are both skipped, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was present: call the primary constructor directly
        if (mask0 == 0xfffc0002.toInt()) {
            // 0xfffc0002 is -1 with bits 0 and 2 through 17 cleared, leaving only bit 1 and the
            // high bits set. For example, input with only name and type leaves mask0 at
            // 0xfffffffe, which does not match, so control falls through to the synthetic
            // constructor.
            return Skin(
                    name,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    previewImage,
                    clockBackground,
                    updateClockBackground,
                    fontColor,
                    updateFontColor,
                    fontFamily,
                    isShowSecond,
                    isDigitalShowColon,
                    designLayout,
                    deviceLayout,
                    pageTurnClockBackgroundImage,
                    pageTurnClockBackgroundHalfImage,
                    pageTurnClockAnchoImage,
                    pageTurnClockAnchoMoreImage,
                    pageTurnDividerHeight,
                    isVip
            )
        }
        // Reads the volatile field once into a local so that the null check and the later use see
        // the same value.
        val localConstructor: Constructor<Skin>? = constructorRef
        val constructor: Constructor<Skin> = if (localConstructor == null) {
            // The signature is the 18 property types in order, then an Int mask and the marker
            // type Kotlin appends to default-argument constructors. Any change to Skin's parameter
            // list must be mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
            val created = Skin::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, ClockBackground::class.java,
                    ClockBackground::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Layout::class.java, Layout::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = created
            created
        } else {
            localConstructor
        }
        // mask0 tells this constructor which parameters to replace with their defaults: each set
        // bit from 0 to 17 marks an absent key. The trailing null fills the marker parameter. The
        // type check in the arguments runs before newInstance, so a missing type never reaches the
        // constructor.
        return constructor.newInstance(
                name,
                type ?: throw Util.missingProperty("type", "type", reader),
                previewImage,
                clockBackground,
                updateClockBackground,
                fontColor,
                updateFontColor,
                fontFamily,
                isShowSecond,
                isDigitalShowColon,
                designLayout,
                deviceLayout,
                pageTurnClockBackgroundImage,
                pageTurnClockBackgroundHalfImage,
                pageTurnClockAnchoImage,
                pageTurnClockAnchoMoreImage,
                pageTurnDividerHeight,
                isVip,
                mask0,
                null
                )
    }

    /**
     * Writes every property name each time, including those whose value is null. Whether a name
     * with a null value appears in the output is decided by the writer's serializeNulls setting. A
     * null Skin is rejected outright, so callers who need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Skin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        // type is a non-null Int, so the int adapter always receives a value here.
        intAdapter.toJson(writer, value.type)
        writer.name("previewImage")
        stringAdapter.toJson(writer, value.previewImage)
        writer.name("clockBackground")
        clockBackgroundAdapter.toJson(writer, value.clockBackground)
        writer.name("updateClockBackground")
        clockBackgroundAdapter.toJson(writer, value.updateClockBackground)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value.fontColor)
        writer.name("updateFontColor")
        stringAdapter.toJson(writer, value.updateFontColor)
        writer.name("fontFamily")
        stringAdapter.toJson(writer, value.fontFamily)
        writer.name("isShowSecond")
        booleanAdapter.toJson(writer, value.isShowSecond)
        writer.name("isDigitalShowColon")
        booleanAdapter.toJson(writer, value.isDigitalShowColon)
        writer.name("designLayout")
        layoutAdapter.toJson(writer, value.designLayout)
        writer.name("deviceLayout")
        layoutAdapter.toJson(writer, value.deviceLayout)
        writer.name("pageTurnClockBackgroundImage")
        stringAdapter.toJson(writer, value.pageTurnClockBackgroundImage)
        writer.name("pageTurnClockBackgroundHalfImage")
        stringAdapter.toJson(writer, value.pageTurnClockBackgroundHalfImage)
        writer.name("pageTurnClockAnchoImage")
        stringAdapter.toJson(writer, value.pageTurnClockAnchoImage)
        writer.name("pageTurnClockAnchoMoreImage")
        stringAdapter.toJson(writer, value.pageTurnClockAnchoMoreImage)
        writer.name("pageTurnDividerHeight")
        stringAdapter.toJson(writer, value.pageTurnDividerHeight)
        writer.name("isVip")
        booleanAdapter.toJson(writer, value.isVip)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the Skin adapter when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Skin)"
    }
}
