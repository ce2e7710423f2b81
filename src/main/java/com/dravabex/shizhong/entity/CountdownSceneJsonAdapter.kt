/*
 * Converts CountdownScene to and from JSON objects keyed by the property names. fromJson reads
 * keys in any order and records which ones appeared in a bit mask. When all four appeared it calls
 * the primary constructor; otherwise it calls a reflected default-argument constructor, which
 * fills the absent ones from the declared defaults. That constructor is looked up once and cached
 * in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountdownSceneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountdownScene>() {
  /**
   * The key order here fixes the indexes selectName returns, from 0 for sceneName through 3 for
   * countdownSecond.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sceneName", "whiteNoise",
      "ringTongName", "countdownSecond")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "countdownSecond")

  @Volatile
  private var constructorRef: Constructor<CountdownScene>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CountdownScene").append(')') }

  override fun fromJson(reader: JsonReader): CountdownScene {
    var sceneName: String? = null
    var whiteNoise: String? = null
    var ringTongName: String? = null
    var countdownSecond: Long = 0L
    // Bit n stays 1 while constructor parameter n is missing, and each key that is read clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sceneName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          whiteNoise = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ringTongName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null for countdownSecond is rejected because the Long is non-null,
          // while nulls for the three strings are accepted.
          countdownSecond = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countdownSecond", "countdownSecond", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits are used, and all of them cleared means every key appeared. Example:
    // with only countdownSecond present the mask is 0xfffffff7, so the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present
      return CountdownScene(
        sceneName = sceneName,
        whiteNoise = whiteNoise,
        ringTongName = ringTongName,
        countdownSecond = countdownSecond
      )
    } else {
      val localConstructor: Constructor<CountdownScene> = this.constructorRef ?:
          CountdownScene::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the mask and a marker; each set bit makes it use that
      // property's default (null for these strings) instead of the passed value.
      return localConstructor.newInstance(
          sceneName,
          whiteNoise,
          ringTongName,
          countdownSecond,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CountdownScene?) {
    requireNotNull(value) {
      "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("sceneName")
    stringAdapter.toJson(writer, value.sceneName)
    writer.name("whiteNoise")
    stringAdapter.toJson(writer, value.whiteNoise)
    writer.name("ringTongName")
    stringAdapter.toJson(writer, value.ringTongName)
    writer.name("countdownSecond")
    longAdapter.toJson(writer, value.countdownSecond)
    writer.endObject()
  }
}
