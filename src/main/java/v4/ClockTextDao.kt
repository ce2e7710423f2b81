package v4

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravabex.shizhong.entity.ClockText

/**
 * Room DAO of table clock_text; ClockTextDao_Impl is its generated implementation.
 */
@Dao
interface ClockTextDao {
    /**
     * Rows are matched by primary key; a text with no stored row changes nothing.
     */
    @Update
    suspend fun update(clockText: ClockText)

    /**
     * Returns the row id, which for a new text is its assigned id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndReturnId(clockText: ClockText): Long

    /**
     * Deleting an id that is not stored raises no error and changes nothing.
     */
    @Query("delete from 'clock_text' where id = :id")
    suspend fun deleteById(id: Long)

    @Query("SELECT * FROM `clock_text`")
    suspend fun queryAllClockText(): List<ClockText>

    /**
     * Room stores a Boolean as 0 or 1 and binds the parameter the same way.
     */
    @Query("SELECT * FROM `clock_text` where isSystem = :isSystem")
    suspend fun queryClockTextByAuthor(isSystem: Boolean): List<ClockText>
}
