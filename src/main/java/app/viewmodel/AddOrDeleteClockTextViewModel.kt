/*
 * Loads alarm texts from the app database on an IO dispatcher and publishes them through
 * allClockTexts, reversed. One loader filters by the isSystem flag. The other returns every row
 * and, on first use, seeds an empty table with the built-in texts. Each coroutine runs in
 * viewModelScope under SilentExceptionHandler, so a failure in a query or insert ends that load
 * without posting anything.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.ClockTextProvider
import app.clock.SilentExceptionHandler
import com.dravabex.shizhong.entity.ClockText
import com.dravabex.shizhong.repo.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 闹钟文案 ViewModel
 */
class AddOrDeleteClockTextViewModel : ViewModel() {
    val allClockTexts: MutableLiveData<List<ClockText>> by lazy {
        MutableLiveData<List<ClockText>>()
    }

    /**
     * The row id of each inserted text, posted once the insert is done.
     */
    val addClockTexts by lazy {
        MutableLiveData<Long>()
    }

    /**
     * 按类型加载闹钟文案
     */
    fun getAllAddClockText(isSystem: Boolean) {
        viewModelScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                val list = AppDatabase.getInstance().getClockDao().queryClockTextByAuthor(isSystem)
                // postValue rather than setValue, because this runs on an IO thread; asReversed
                // posts a reversed view of the query list, not a copy.
                allClockTexts.postValue(list.asReversed())
            }
        }
    }

    /**
     * 加载全部内置 和 自定义的 闹钟文案
     */
    fun getAllClockText() {
        viewModelScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                var list = AppDatabase.getInstance().getClockDao().queryAllClockText()
                // An empty table is seeded once with the built-in texts.
                if (list.isEmpty()) {
                    ClockTextProvider.texts.forEach {
                        AppDatabase.getInstance().getClockDao().insertAndReturnId(it)
                    }
                    // The list is queried again after seeding, so the posted list comes from the
                    // table rather than from the provider objects.
                    list = AppDatabase.getInstance().getClockDao().queryAllClockText()
                }
                allClockTexts.postValue(list.asReversed())
            }
        }
    }

    fun clockTextInsert(clockText: ClockText) {
        // The insert itself is done by insertClockText in the same scope and under the same
        // exception handler.
        viewModelScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            insertClockText(clockText)
        }
    }

}
