/*
 * Handles clicks on the about-us screen, choosing between two behaviours by the action code fixed
 * at construction: code 0 closes the activity, and any other code opens the privacy-policy dialog
 * on the activity's support fragment manager.
 */
package app.listener2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravabex.shizhong.ui.activity.AboutUsActivity;

import app.base.BaseDialogFragment;
import app.ui.PrivacyPolicyFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AboutUsClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value, negative ones included, shows the privacy policy.
     */
    public final int action;
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                Activity activity = this.activity;
                // Throws if the activity is null, so a listener built with null fails on click,
                // not at construction.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                // 隐私政策
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                // A new dialog fragment is created on every click.
                BaseDialogFragment privacyPolicyDialog = new PrivacyPolicyFragment();
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                privacyPolicyDialog.show(supportFragmentManager, "PrivacyPolicyDialog");
                return;
        }
    }

    public AboutUsClickListener(AboutUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
