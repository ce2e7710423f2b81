package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    /**
     * Both loaders write here, so the last one to finish wins.
     */
    val allClockTexts: MutableLiveData<List<ClockText>> by lazy {
        MutableLiveData<List<ClockText>>()
    }

    private val resultLiveData by lazy {
        MutableLiveData<Any>()
    }

    /**
     * 按类型加载闹钟文案
     */
    fun getAllAddClockText(isSystem: Boolean) {
        // Errors are dropped, so a failed query leaves allClockTexts unchanged.
        viewModelScope.launch(EmptyExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                val list = AppDatabase.getInstance().getClockDao().getAddClockTexts(isSystem)
                // postValue is used because this runs off the main thread; the list is reversed,
                // so the last row comes first.
                allClockTexts.postValue(list.asReversed())
            }
        }
    }

    /**
     * 加载全部内置 和 自定义的 闹钟文案
     */
    fun getAllClockText() {
        // Same as above but over every text, system and custom alike.
        viewModelScope.launch(EmptyExceptionHandler(CoroutineExceptionHandler)) {
            withContext(Dispatchers.IO) {
                val list = AppDatabase.getInstance().getClockDao().getAllClockTexts()
                allClockTexts.postValue(list.asReversed())
            }
        }
    }

}
