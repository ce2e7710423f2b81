/*
 * Lets Moshi write an Android Uri as its string form and read it back with Uri.parse.
 */
package com.dravabex.shizhong.common.moshi

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriAdapter {

    @ToJson
    fun toJson(value: Uri): String {
        return value.toString()
    }

    @FromJson
    fun fromJson(value: String): Uri {
        return Uri.parse(value)
    }
}
