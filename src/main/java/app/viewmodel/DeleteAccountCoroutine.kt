package app.viewmodel

import api.ApiProvider

/**
 * Success is posted only after deleteUser returns; a throw skips it.
 */
suspend fun deleteAccountCoroutine(delay: Long, viewModel: SettingViewModel) {
    ApiProvider.getUserApi().deleteUser(delay)
    viewModel.deleteResult.setSuccess(true)
}
