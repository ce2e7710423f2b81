/*
 * Inserts a clock text on the IO dispatcher and posts the new row's returned id to addClockTexts
 * for observers.
 */
package app.viewmodel

import com.dravabex.shizhong.entity.ClockText
import com.dravabex.shizhong.repo.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddOrDeleteClockTextViewModel.insertClockText(clockText: ClockText) =
    withContext(Dispatchers.IO) {
        val id = AppDatabase.getInstance().getClockDao().insertAndReturnId(clockText)
        addClockTexts.postValue(id)
    }
