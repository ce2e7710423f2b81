/*
 * Holds an app-wide Main-thread scope, where SupervisorJob keeps one failed child from cancelling
 * the others, plus the shared fetched config.
 */
package app.clock

import com.dravabex.shizhong.entity.api.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScope {
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    var appConfig: AppConfig? = null
}
