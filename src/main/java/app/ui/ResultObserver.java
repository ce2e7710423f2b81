/*
 * A single LiveData observer whose constructor picks the behaviour by target type. A LoginDialog
 * target handles a one-shot login Result. A ClockListFragment target copies a new id into its
 * list. A HomeBackgroundFragment target follows a Resource through loading, failure and success.
 * onChanged casts the value to the type its mode expects, so each instance must observe only data
 * of that type.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model.Resource;
import app.picker.HomeBackgroundFragment;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.ClockBackground;

import java.util.Objects;

import result.Result;

public final class ResultObserver implements Observer {
    public final int mode;
    /**
     * Holds the LoginDialog, ClockListFragment or HomeBackgroundFragment, which onChanged casts
     * back according to mode.
     */
    public final Object target;

    public ResultObserver(HomeBackgroundFragment homeBackgroundFragment) {
        this.mode = 2;
        this.target = homeBackgroundFragment;
    }

    public ResultObserver(LoginDialog loginDialog) {
        this.mode = 0;
        this.target = loginDialog;
    }

    public ResultObserver(ClockListFragment clockListFragment) {
        this.mode = 1;
        this.target = clockListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        Object content = null;
        switch (this.mode) {
            case 0:
                LoginDialog loginDialog = (LoginDialog) this.target;
                Result result = (Result) t;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                Objects.toString(result);
                // Only consume the event once
                if (!result.handled) {
                    result.handled = true;
                    content = result.value;
                }
                // content stays null for a Result that was already handled, so a repeated
                // delivery, such as on re-observing, does nothing.
                Boolean loggedIn = (Boolean) content;
                if (loggedIn != null) {
                    // On success it runs onLoginSuccess and shows a toast. On failure it shows a
                    // different toast. Either way the dialog is dismissed.
                    if (loggedIn.booleanValue()) {
                        loginDialog.onLoginSuccess.invoke();
                        ToastUtils.showShort("登录成功", new Object[0]);
                    } else {
                        ToastUtils.showShort("登录失败", new Object[0]);
                    }
                    loginDialog.dismiss();
                    return;
                }
                return;
            case 1:
                ClockListFragment clockListFragment = (ClockListFragment) this.target;
                Long id = (Long) t;
                Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                // The id goes onto the first item of the adapter's data, so the list must not be
                // empty, or get(0) throws.
                clockListFragment.getAdapter().getData().get(0).id = id;
                return;
            default:
                HomeBackgroundFragment homeBackgroundFragment = (HomeBackgroundFragment) this.target;
                Resource resource = (Resource) t;
                Intrinsics.checkNotNullParameter(homeBackgroundFragment, "this$0");
                Objects.toString(resource);
                // Any loading dialog that is shown gets closed on every emission, even a new
                // loading one, which then opens a fresh dialog below.
                LoadingDialog loadingDialog = homeBackgroundFragment.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                    homeBackgroundFragment.loadingDialog = null;
                }
                // The branches follow the declaration order of the status enum through ordinal().
                // Ordinal 0 shows the loading dialog, 1 toasts the download failure and 2 reads
                // the data. Reordering the enum would change which branch runs.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ClockBackground clockBackground = (ClockBackground) resource.data;
                            if (clockBackground != null) {
                                clockBackground.toString();
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.background_video_download_fail);
                    }
                } else if (homeBackgroundFragment.loadingDialog == null) {
                    LoadingDialog newDialog = new LoadingDialog(null);
                    homeBackgroundFragment.loadingDialog = newDialog;
                    FragmentManager childFragmentManager = homeBackgroundFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    newDialog.show(childFragmentManager, "LoadingDialog");
                }
                return;
        }
    }
}
