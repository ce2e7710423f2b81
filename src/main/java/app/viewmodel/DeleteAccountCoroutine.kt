/*
 * Deletes a user remotely, then reports success through SettingViewModel.deleteResult.
 */
package app.viewmodel

import api.ApiProvider

suspend fun deleteAccountCoroutine(userId: Long, viewModel: SettingViewModel) {
    ApiProvider.getUserApi().deleteUser(userId)
    // Reached only if deleteUser returns without throwing; an exception propagates to the caller's
    // scope.
    viewModel.deleteResult.success(true)
}
