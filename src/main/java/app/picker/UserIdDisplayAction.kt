/*
 * Writes the session user's id into the fragment's userIdText through the settings_user_id string,
 * and does nothing when the user info or its id is null.
 */
package app.picker

import app.clock.UserSession
import com.dravabex.shizhong.R

class UserIdDisplayAction(private val fragment: VipCodeFragment) : () -> Unit {
    override fun invoke() {
        UserSession.userInfo?.run {
            id?.let {
                fragment.binding.userIdText.text =
                    fragment.getString(R.string.settings_user_id, it.toString())
            }
        }
    }
}
