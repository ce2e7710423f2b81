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

/**
 * A single listener class shared by many screens. Each constructor fixes both the action code and
 * the target's type, and onClick casts the target back to that type. If a code is paired with the
 * wrong target, onClick throws ClassCastException at click time rather than failing at compile
 * time. New targets need a new constructor and a new case with a distinct code.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object so one field can hold any of the targets. Only the constructors guarantee
     * that it matches the action code.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                Object obj2 = this.target;
                // Each case reads a static of the target class into an unused local. These reads
                // have no effect on what the branch does.
                int i = SelectPhotoActivity.CODE;
                Intrinsics.checkNotNullParameter(obj2, "this$0");
                ((SelectPhotoActivity) obj2).finish();
                return;
            case 1:
                Object obj3 = this.target;
                int i2 = WechatGuideActivity.CODE;
                Intrinsics.checkNotNullParameter(obj3, "this$0");
                ((WechatGuideActivity) obj3).finish();
                return;
            case 2:
                Object obj4 = this.target;
                int i3 = ClockTextDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj4, "this$0");
                ((ClockTextDialog) obj4).dismiss();
                return;
            case 3:
                Object obj5 = this.target;
                int i4 = ThemeListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(obj5, "this$0");
                ((ThemeListFragment) obj5).dismiss();
                return;
            case 4:
                Object obj6 = this.target;
                int i5 = PrivacyDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(obj6, "this$0");
                ((PrivacyDialog)obj6).onAgree.invoke();
                ((PrivacyDialog) obj6).dismiss();
                return;
            case 5:
                Object obj7 = this.target;
                int i6 = FloatClockFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj7, "this$0");
                ((FloatClockFragment) obj7).dismiss();
                return;
            case 6:
                Object obj8 = this.target;
                int i7 = WhiteNoiseDialog.CODE;
                Intrinsics.checkNotNullParameter(obj8, "this$0");
                ((WhiteNoiseDialog) obj8).dismiss();
                return;
            case 7:
                Object obj9 = this.target;
                int i8 = NoticeDialog.CODE;
                Intrinsics.checkNotNullParameter(obj9, "this$0");
                ((NoticeDialog) obj9).onConfirm.invoke();
                ((NoticeDialog) obj9).dismiss();
                return;
            case 8:
                Object obj10 = this.target;
                int i9 = MicPermissionDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(obj10, "this$0");
                ((MicPermissionDialog) obj10).dismiss();
                return;
            case 9:
                Object obj11 = this.target;
                int i10 = PrivacyPolicyFragment.ZERO;
                Intrinsics.checkNotNullParameter(obj11, "this$0");
                ((PrivacyPolicyFragment) obj11).dismiss();
                return;
            case 10:
                Object obj12 = this.target;
                int i11 = RingtoneDialog.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(obj12, "this$0");
                RingtoneDialog ringtoneDialog = (RingtoneDialog) obj12;
                // The current selection is passed while the dialog is still alive. Dismissing
                // first would let callers observe a detached dialog.
                ringtoneDialog.onSelectRingtone.invoke(ringtoneDialog.selectedRingtone);
                ((RingtoneDialog) obj12).dismiss();
                return;
            case 11:
                Object obj13 = this.target;
                int i12 = ServiceAgreementDialog.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(obj13, "this$0");
                ((ServiceAgreementDialog) obj13).dismiss();
                return;
            case 12:
                Object obj14 = this.target;
                int i13 = ResultDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj14, "this$0");
                ((ResultDialog) obj14).onAgain.invoke();
                ((ResultDialog) obj14).dismiss();
                return;
            case 13:
                Object obj15 = this.target;
                int i14 = ClockListFragment.ZERO;
                Intrinsics.checkNotNullParameter(obj15, "this$0");
                ((ClockListFragment) obj15).dismiss();
                return;
            case 14:
                Object obj16 = this.target;
                int i15 = PrivacyPolicyDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obj16, "this$0");
                ((PrivacyPolicyDialog) obj16).onNoAgree.invoke();
                ((PrivacyPolicyDialog) obj16).dismiss();
                return;
            case 15:
                Object obj17 = this.target;
                int i16 = HomeBackgroundFragment.initialIndex;
                Intrinsics.checkNotNullParameter(obj17, "this$0");
                // The photo picker flow continues only in PhotoPermissionCallback. If the user
                // denies, nothing else happens here.
                PermissionUtils.permission("STORAGE").callback(new PhotoPermissionCallback((HomeBackgroundFragment) obj17)).request();
                return;
            // Reached by code 16 and by any code with no case of its own. It saves the bundled
            // picture drawable to the album.
            default:
                Object obj18 = this.target;
                int i17 = VipCodeFragment.CODE;
                Intrinsics.checkNotNullParameter(obj18, "this$0");
                Bitmap bitmap = ImageUtils.getBitmap(R.drawable.picture);
                // Before Android 10 saving to the album needs the storage permission
                if (Build.VERSION.SDK_INT < 29) {
                    SaveBitmapToAlbumAction saveBitmapToAlbumAction = new SaveBitmapToAlbumAction(bitmap);
                    // The save runs only after the permission is granted, because the
                    // SaveBitmapToAlbumAction is handed to the permission callback.
                    PermissionUtils.permission("STORAGE").callback(new PermissionResultCallback(saveBitmapToAlbumAction, (VipCodeFragment) obj18)).request();
                } else {
                    // On API 29 and later the image is saved straight away as a PNG under the
                    // app's name. The final true is passed through to save2Album.
                    ImageUtils.save2Album(bitmap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG, true);
                    ToastUtils.showShort(R.string.unable_auth);
                }
                return;
        }
    }

    /**
     * Codes are assigned per constructor and run from 0 to 16 with no gaps. Constructors are not
     * listed in code order.
     */
    public MultiClickListener(HomeBackgroundFragment target) {
        this.action = 15;
        this.target = target;
    }

    /**
     * 16 has no explicit case and is handled by the default branch.
     */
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
