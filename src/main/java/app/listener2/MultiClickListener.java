/*
 * Serves as a single click listener for many screens and dialogs: each overloaded constructor
 * stores its target as a plain Object together with a fixed action code, and onClick switches on
 * that code and casts the target back to the matching type. Most codes just finish the activity or
 * dismiss the dialog, and some first run a callback the dialog holds. The last two deal with
 * storage, one requesting permission with a callback tied to the home background fragment, the
 * other saving a bundled picture to the album. The pairing of code and type lives only in the
 * constructors, so they and the switch must change together.
 */
package app.listener2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.SelectPhotoActivity;
import com.dravabex.shizhong.ui.activity.WechatGuideActivity;

import app.picker.HomeBackgroundFragment;
import app.picker.VipCodeFragment;
import app.picker.PhotoPermissionCallback;
import app.picker.PermissionResultCallback;
import app.picker.SaveBitmapToAlbumAction;
import app.ui.ClockListFragment;
import app.ui.ClockTextDialog;
import app.ui.FloatClockFragment;
import app.ui.MicPermissionDialog;
import app.ui.NoticeDialog;
import app.ui.PrivacyDialog;
import app.ui.PrivacyPolicyDialog;
import app.ui.PrivacyPolicyFragment;
import app.ui.ResultDialog;
import app.ui.RingtoneDialog;
import app.ui.ServiceAgreementDialog;
import app.ui.ThemeListFragment;
import app.ui.WhiteNoiseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors below, to a value from 0 to 16, each value tied to one target
     * type; the casts in onClick rely on that pairing.
     */
    public final int action;
    /**
     * Held as Object so one class can serve all target types.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its constructor took, checks it for null, acts and
        // returns, so no case falls through into the next.
        switch (this.action){
            case 0:
                SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) this.target;
                // Throws if the target is null; the same guard comes before the action in every
                // branch.
                Intrinsics.checkNotNullParameter(selectPhotoActivity, "this$0");
                selectPhotoActivity.finish();
                return;
            case 1:
                WechatGuideActivity wechatGuideActivity = (WechatGuideActivity) this.target;
                Intrinsics.checkNotNullParameter(wechatGuideActivity, "this$0");
                wechatGuideActivity.finish();
                return;
            case 2:
                ClockTextDialog clockTextDialog = (ClockTextDialog) this.target;
                Intrinsics.checkNotNullParameter(clockTextDialog, "this$0");
                // Codes 2, 3, 5, 6, 8, 9, 11 and 13 only dismiss their dialog or fragment, with no
                // callback.
                clockTextDialog.dismiss();
                return;
            case 3:
                ThemeListFragment themeListFragment = (ThemeListFragment) this.target;
                Intrinsics.checkNotNullParameter(themeListFragment, "this$0");
                themeListFragment.dismiss();
                return;
            case 4:
                PrivacyDialog privacyDialog = (PrivacyDialog) this.target;
                Intrinsics.checkNotNullParameter(privacyDialog, "this$0");
                // The agreement callback runs before the dialog is dismissed; codes 7, 10, 12 and
                // 14 keep the same order of callback first, then dismiss.
                privacyDialog.onAgree.invoke();
                privacyDialog.dismiss();
                return;
            case 5:
                FloatClockFragment floatClockFragment = (FloatClockFragment) this.target;
                Intrinsics.checkNotNullParameter(floatClockFragment, "this$0");
                floatClockFragment.dismiss();
                return;
            case 6:
                WhiteNoiseDialog whiteNoiseDialog = (WhiteNoiseDialog) this.target;
                Intrinsics.checkNotNullParameter(whiteNoiseDialog, "this$0");
                whiteNoiseDialog.dismiss();
                return;
            case 7:
                NoticeDialog noticeDialog = (NoticeDialog) this.target;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                noticeDialog.onConfirm.invoke();
                noticeDialog.dismiss();
                return;
            case 8:
                MicPermissionDialog micPermissionDialog = (MicPermissionDialog) this.target;
                Intrinsics.checkNotNullParameter(micPermissionDialog, "this$0");
                micPermissionDialog.dismiss();
                return;
            case 9:
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) this.target;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                privacyPolicyFragment.dismiss();
                return;
            case 10:
                RingtoneDialog ringtoneDialog = (RingtoneDialog) this.target;
                Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
                // Hands the dialog's currently selected ringtone to its selection callback, then
                // closes the dialog.
                ringtoneDialog.onSelectRingtone.invoke(ringtoneDialog.selectedRingtone);
                ringtoneDialog.dismiss();
                return;
            case 11:
                ServiceAgreementDialog serviceAgreementDialog = (ServiceAgreementDialog) this.target;
                Intrinsics.checkNotNullParameter(serviceAgreementDialog, "this$0");
                serviceAgreementDialog.dismiss();
                return;
            case 12:
                ResultDialog resultDialog = (ResultDialog) this.target;
                Intrinsics.checkNotNullParameter(resultDialog, "this$0");
                resultDialog.onAgain.invoke();
                resultDialog.dismiss();
                return;
            case 13:
                ClockListFragment clockListFragment = (ClockListFragment) this.target;
                Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                clockListFragment.dismiss();
                return;
            case 14:
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this.target;
                Intrinsics.checkNotNullParameter(privacyPolicyDialog, "this$0");
                // This button reports refusal through onNoAgree, unlike code 4, which reports
                // agreement through onAgree.
                privacyPolicyDialog.onNoAgree.invoke();
                privacyPolicyDialog.dismiss();
                return;
            case 15:
                HomeBackgroundFragment homeBackgroundFragment = (HomeBackgroundFragment) this.target;
                Intrinsics.checkNotNullParameter(homeBackgroundFragment, "this$0");
                // The outcome arrives later through PhotoPermissionCallback, which is given the
                // fragment; this branch itself does nothing after making the request.
                PermissionUtils.permission("STORAGE").callback(new PhotoPermissionCallback(homeBackgroundFragment)).request();
                return;
            // Code 16 lands here, and because this is the default, any code not listed above would
            // also be cast to VipCodeFragment.
            default:
                VipCodeFragment vipCodeFragment = (VipCodeFragment) this.target;
                Intrinsics.checkNotNullParameter(vipCodeFragment, "this$0");
                // The bundled drawable is decoded to a new bitmap on every click.
                Bitmap bitmap = ImageUtils.getBitmap(R.drawable.picture);
                // Before Android 10 saving to the album needs the storage permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    SaveBitmapToAlbumAction saveBitmapToAlbumAction = new SaveBitmapToAlbumAction(bitmap);
                    // Saving is deferred: SaveBitmapToAlbumAction carries the bitmap and
                    // PermissionResultCallback receives it together with the fragment, to act once
                    // the permission result comes back.
                    PermissionUtils.permission("STORAGE").callback(new PermissionResultCallback(saveBitmapToAlbumAction, vipCodeFragment)).request();
                } else {
                    // From Android 10 on, the picture is written straight to the album in a folder
                    // named after the app, as PNG; the final true lets ImageUtils recycle the
                    // bitmap afterwards.
                    ImageUtils.save2Album(bitmap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG, true);
                    // The toast text comes from a string resource and is shown right after the
                    // save call, whatever that call returns.
                    ToastUtils.showShort(R.string.unable_auth);
                }
                return;
        }
    }

    /**
     * Each constructor fixes one action code matching a case label in onClick; the constructors
     * appear in no numeric order, and 15 and 16 are set only here and below.
     */
    public MultiClickListener(HomeBackgroundFragment target) {
        this.action = 15;
        this.target = target;
    }

    public MultiClickListener(VipCodeFragment target) {
        this.action = 16;
        this.target = target;
    }

    public MultiClickListener(SelectPhotoActivity target) {
        this.action = 0;
        this.target = target;
    }

    public MultiClickListener(WechatGuideActivity target) {
        this.action = 1;
        this.target = target;
    }

    public MultiClickListener(PrivacyPolicyDialog target) {
        this.action = 14;
        this.target = target;
    }

    public MultiClickListener(ClockTextDialog target) {
        this.action = 2;
        this.target = target;
    }

    public MultiClickListener(ResultDialog target) {
        this.action = 12;
        this.target = target;
    }

    public MultiClickListener(NoticeDialog target) {
        this.action = 7;
        this.target = target;
    }

    public MultiClickListener(ThemeListFragment target) {
        this.action = 3;
        this.target = target;
    }

    public MultiClickListener(MicPermissionDialog target) {
        this.action = 8;
        this.target = target;
    }

    public MultiClickListener(PrivacyDialog target) {
        this.action = 4;
        this.target = target;
    }

    public MultiClickListener(ClockListFragment target) {
        this.action = 13;
        this.target = target;
    }

    public MultiClickListener(PrivacyPolicyFragment target) {
        this.action = 9;
        this.target = target;
    }

    public MultiClickListener(FloatClockFragment target) {
        this.action = 5;
        this.target = target;
    }

    public MultiClickListener(WhiteNoiseDialog target) {
        this.action = 6;
        this.target = target;
    }

    public MultiClickListener(RingtoneDialog target) {
        this.action = 10;
        this.target = target;
    }

    public MultiClickListener(ServiceAgreementDialog target) {
        this.action = 11;
        this.target = target;
    }
}
