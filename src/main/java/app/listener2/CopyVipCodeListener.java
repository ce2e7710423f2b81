/*
 * Click handler that copies the prefix CLOCKVIP followed by the signed-in user's id to the
 * clipboard and shows a success toast. With no user in the session, the click does nothing.
 */
package app.listener2;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.api.UserInfo;
import com.dravabex.shizhong.ui.activity.SettingActivity;

import app.clock.UserSession;

public final class CopyVipCodeListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance can serve every view.
     */
    public static final CopyVipCodeListener INSTANCE = new CopyVipCodeListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            ClipboardUtils.copyText("CLOCKVIP" + userInfo.id);
            ToastUtils.showShort(R.string.copy_success);
        }
    }
}
