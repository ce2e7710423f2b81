/*
 * Converts UserInfo objects to and from JSON objects through Moshi, using per-type adapters that
 * are fetched once from the Moshi instance when the adapter is built. fromJson matches each key
 * against a fixed options table by index and keeps the values in local variables. It also records,
 * in a bit mask, which of the six parameters with defaults appeared. Once the object closes, it
 * either calls the constructor with every value, or uses a cached reflective constructor so that
 * absent values take their defaults. toJson writes all fifteen keys in the same fixed order.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering it breaks
   * the when branches in fromJson. For defaulted parameters the index is also the mask bit: id 0,
   * thirdIdSecondary 3, vipStartTime 11, vipEndTime 12, orderIds 13, isFreeTrialUsed 14.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "thirdType",
      "thirdIdPrimary", "thirdIdSecondary", "nickname", "sex", "headImage", "province", "city",
      "country", "isVip", "vipStartTime", "vipEndTime", "orderIds", "isFreeTrialUsed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")

  /**
   * This one adapter serves every non-null String property; the "thirdType" argument only labels
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "thirdType")

  /**
   * Shared by thirdIdSecondary, vipStartTime and vipEndTime, the three string fields where a JSON
   * null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "thirdIdSecondary")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "sex")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter<Byte>(Byte::class.javaPrimitiveType!!,
      emptySet(), "isVip")

  /**
   * The element type is the boxed Long because list elements cannot be primitives.
   */
  private val longListAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "orderIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isFreeTrialUsed")

  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

  override fun fromJson(reader: JsonReader): UserInfo {
    // The 0L here and the false for isFreeTrialUsed are placeholders. If either key is absent its
    // mask bit stays set, and the defaults constructor supplies the real default instead.
    var id: Long = 0L
    var thirdType: String? = null
    var thirdIdPrimary: String? = null
    var thirdIdSecondary: String? = null
    var nickname: String? = null
    var sex: Int? = null
    var headImage: String? = null
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var isVip: Byte? = null
    var vipStartTime: String? = null
    var vipEndTime: String? = null
    var orderIds: List<Long>? = null
    var isFreeTrialUsed: Boolean = false
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this non-null field throws at once rather than falling back
          // to the default.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> thirdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdType",
            "thirdType", reader)
        2 -> thirdIdPrimary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdIdPrimary", "thirdIdPrimary", reader)
        3 -> {
          // Even an explicit null clears bit 3, so null is passed in place of the default.
          thirdIdSecondary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        5 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        6 -> headImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImage",
            "headImage", reader)
        7 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "province", reader)
        8 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        9 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        10 -> isVip = byteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "isVip",
            reader)
        11 -> {
          vipStartTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          vipEndTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          orderIds = longListAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // A null here still throws, even though the parameter has a default; only a missing key
          // gets the default.
          isFreeTrialUsed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreeTrialUsed",
              "isFreeTrialUsed", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so unknown
          // keys leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present: call the primary constructor directly.
    if (mask0 == -30730) {
      // The six defaulted bits are 1+8+2048+4096+8192+16384 = 30729, and clearing them all from -1
      // gives -30730. If orderIds were absent, bit 13 would stay set, giving -22538 and taking the
      // reflective branch. In both branches a missing required key throws missingProperty only
      // after the whole object has been read.
      return UserInfo(
          id = id,
          thirdType = thirdType ?: throw Util.missingProperty("thirdType", "thirdType", reader),
          thirdIdPrimary = thirdIdPrimary ?: throw Util.missingProperty("thirdIdPrimary",
              "thirdIdPrimary", reader),
          thirdIdSecondary = thirdIdSecondary,
          nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
          headImage = headImage ?: throw Util.missingProperty("headImage", "headImage", reader),
          province = province ?: throw Util.missingProperty("province", "province", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          isVip = isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
          vipStartTime = vipStartTime,
          vipEndTime = vipEndTime,
          orderIds = orderIds,
          isFreeTrialUsed = isFreeTrialUsed
      )
    } else {
      // Otherwise use the synthetic defaults constructor so missing values take their defaults.
      val localConstructor: Constructor<UserInfo> = this.constructorRef
          ?: UserInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, Byte::class.javaPrimitiveType,
              String::class.java, String::class.java, List::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The fifteen values are followed by mask0, whose set bits tell the synthetic constructor
      // which parameters to default, and by null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id,
          thirdType ?: throw Util.missingProperty("thirdType", "thirdType", reader),
          thirdIdPrimary ?: throw Util.missingProperty("thirdIdPrimary", "thirdIdPrimary", reader),
          thirdIdSecondary,
          nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          sex ?: throw Util.missingProperty("sex", "sex", reader),
          headImage ?: throw Util.missingProperty("headImage", "headImage", reader),
          province ?: throw Util.missingProperty("province", "province", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          country ?: throw Util.missingProperty("country", "country", reader),
          isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
          vipStartTime,
          vipEndTime,
          orderIds,
          isFreeTrialUsed,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("thirdType")
    stringAdapter.toJson(writer, value.thirdType)
    writer.name("thirdIdPrimary")
    stringAdapter.toJson(writer, value.thirdIdPrimary)
    writer.name("thirdIdSecondary")
    nullableStringAdapter.toJson(writer, value.thirdIdSecondary)
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.name("sex")
    intAdapter.toJson(writer, value.sex)
    writer.name("headImage")
    stringAdapter.toJson(writer, value.headImage)
    writer.name("province")
    stringAdapter.toJson(writer, value.province)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("isVip")
    byteAdapter.toJson(writer, value.isVip)
    writer.name("vipStartTime")
    nullableStringAdapter.toJson(writer, value.vipStartTime)
    writer.name("vipEndTime")
    nullableStringAdapter.toJson(writer, value.vipEndTime)
    writer.name("orderIds")
    longListAdapter.toJson(writer, value.orderIds)
    writer.name("isFreeTrialUsed")
    booleanAdapter.toJson(writer, value.isFreeTrialUsed)
    writer.endObject()
  }
}
