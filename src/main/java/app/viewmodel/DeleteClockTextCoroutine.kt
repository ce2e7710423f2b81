/*
 * Deletes one alarm text by id on the IO dispatcher. It is also wrapped as a suspend-lambda object
 * for launch.
 */
package app.viewmodel

import com.dravabex.shizhong.entity.ClockText
import com.dravabex.shizhong.repo.dao.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteClockTextCoroutine(clockText: ClockText) {
    withContext(Dispatchers.IO) {
        // A text with a null id is never stored, so nothing is deleted.
        clockText.id?.let {
            AppDatabase.getInstance().getClockDao().deleteById(it.toLong())
        }
    }
}

/**
 * The delete as a coroutine body, for launching from Java.
 */
class DeleteClockTextCoroutine(private val clockText: ClockText) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call only delegates.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteClockTextCoroutine(clockText)
}
