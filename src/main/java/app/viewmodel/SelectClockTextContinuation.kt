package app.viewmodel

import app.clock.ClockTextProvider
import com.dravabex.shizhong.repo.dao.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClockViewModel.getSelectClockText() = withContext(Dispatchers.IO) {
    // Loads all saved texts on the IO dispatcher and takes the first one marked selected.
    val selectedText = AppDatabase.getInstance().getClockDao().queryAllClockText().find { it.isSelect }
    if (selectedText != null) {
        clockText.postValue(selectedText.clockTextString)
    } else {
        // Without a selection, falls back to the built-in text marked selected, the one the text
        // list shows as chosen once it fills the table.
        clockText.postValue(ClockTextProvider.texts.first { it.isSelect }.clockTextString)
    }
}
