/*
 * Fetches the is-original flag from the user API on the IO dispatcher and stores it in preferences
 * under "is_original".
 */
package app.viewmodel

import api.ApiProvider
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程的挂起函数
 * 挂起到 Dispatchers.IO 线程中执行
 */
suspend fun clockIsOriginalCoroutine() = withContext(Dispatchers.IO) {
    saveIsOriginalCoroutine()
}

private suspend fun saveIsOriginalCoroutine() = SPUtils.getInstance().put("is_original", ApiProvider.getUserApi().isOriginal())
