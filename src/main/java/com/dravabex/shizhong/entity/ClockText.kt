/*
 * Describes one clock text entry that is stored as a Room row in clock_text and serialized by
 * Moshi; id stays null until Room assigns a generated key on insert.
 */
package com.dravabex.shizhong.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "clock_text")
@JsonClass(generateAdapter = true)
data class ClockText(
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  @JvmField var id: Long? = null,
  @ColumnInfo(name = "clockTextString")
  @JvmField val clockTextString: String,
  @ColumnInfo(name = "isSystem")
  @JvmField val isSystem: Boolean,
  @ColumnInfo(name = "isSelect")
  @JvmField var isSelect: Boolean
)
