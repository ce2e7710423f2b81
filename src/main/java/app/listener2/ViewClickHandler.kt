/*
 * Routes clicks from eighteen screens and dialogs through one listener. Each public constructor
 * tags its target with a fixed kind number, and onClick switches on that number, casts the target
 * back and runs that screen's action. The actions toggle views, invoke the target's callbacks
 * before dismissing it, open login, reward, text or contact dialogs, or write preference flags
 * through SPUtils. Kind 6 goes through cropBitmapToViewRect, which maps the crop overlay to bitmap
 * pixels, cuts out that region and pads it to the dialog's aspect ratio before handing it to the
 * dialog's cut callback.
 */
package app.listener2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import app.clock.UserSession
import app.picker.VipCodeFragment
import app.picker.UserIdDisplayAction
import app.ui.AddTextHandler
import app.ui.AdInfoDialogFragment
import app.ui.ChatWebDialogFragment
import app.ui.ClockController
import app.ui.ClockListFragment
import app.ui.ClockTextDialog
import app.ui.ExitTipDialogFragment
import app.ui.FloatClockFragment
import app.ui.ImagePreviewDialogFragment
import app.ui.LoginDialog
import app.ui.NoticeDialog
import app.ui.PaymentDialog
import app.ui.PrivacyDialog
import app.ui.PrivacyPolicyDialog
import app.ui.RewardAdDialog
import app.ui.ThemePickerDialog
import app.ui.SaveThemeAction as ThemeUnlockAction
import app.ui.UpdateDialogFragment
import app.ui.VipAgreementDialogFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.service.FloatClockService
import com.dravabex.shizhong.ui.activity.SelectPhotoActivity
import com.dravabex.shizhong.ui.activity.WechatGuideActivity
import permission.OverlayPermission

/**
 * The kind and target are set only through the typed constructors below, so each kind number
 * always arrives paired with the type that its branch casts to.
 */
class ViewClickHandler private constructor(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    constructor(target: SelectPhotoActivity) : this(0, target)
    constructor(target: WechatGuideActivity) : this(1, target)
    constructor(target: ClockTextDialog) : this(2, target)
    constructor(target: ClockController) : this(3, target)
    constructor(target: PrivacyDialog) : this(4, target)
    constructor(target: ChatWebDialogFragment) : this(5, target)
    constructor(target: ImagePreviewDialogFragment) : this(6, target)
    constructor(target: FloatClockFragment) : this(7, target)
    constructor(target: NoticeDialog) : this(8, target)
    constructor(target: ExitTipDialogFragment) : this(9, target)
    constructor(target: AdInfoDialogFragment) : this(10, target)
    constructor(target: PaymentDialog) : this(11, target)
    constructor(target: ThemePickerDialog) : this(12, target)
    constructor(target: ClockListFragment) : this(13, target)
    constructor(target: UpdateDialogFragment) : this(14, target)
    constructor(target: VipAgreementDialogFragment) : this(15, target)
    constructor(target: PrivacyPolicyDialog) : this(16, target)
    constructor(target: VipCodeFragment) : this(17, target)

    /**
     * Any kind not 0..16 falls to the else branch and is cast to VipCodeFragment; a new kind without
     * its own branch would fail that cast at click time.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Toggles the panel and turns the arrow 180 degrees with it, so the arrow's rotation
            // always mirrors whether the panel is shown.
            0 -> (target as SelectPhotoActivity).let {
                it.binding.apply {
                    if (panel.visibility == View.VISIBLE) {
                        panel.visibility = View.GONE
                        arrow.rotation = 0f
                    } else {
                        panel.visibility = View.VISIBLE
                        arrow.rotation = 180f
                    }
                }
            }

            1 -> (target as WechatGuideActivity).let {
                // With no signed-in user, a login dialog with an empty callback opens instead of
                // the contact dialog, so the user must click again after logging in.
                if (UserSession.currentUser() == null) {
                    LoginDialog {}.show(it.supportFragmentManager, "LoginDialog")
                } else {
                    ChatWebDialogFragment().show(it.supportFragmentManager, "ContactUsDialog")
                }
            }

            2 -> (target as ClockTextDialog).let {
                // The text is trimmed, so input made only of whitespace counts as empty; that case
                // shows a toast and leaves the dialog open for another try.
                val text = it.binding.editText.text.toString().trim()
                if (text.isNotEmpty()) {
                    // The callback receives the trimmed text before the dialog is dismissed.
                    it.callback.invoke(text)
                    it.dismiss()
                } else {
                    ToastUtils.showShort("未输入")
                }
            }

            3 -> (target as ClockController).let {
                it.dismiss()
            }

            4 -> (target as PrivacyDialog).let {
                // Declining runs the dialog's onNoAgree callback first and only then closes the
                // dialog.
                it.onNoAgree.invoke()
                it.dismiss()
            }

            5 -> (target as ChatWebDialogFragment).let {
                it.dismiss()
            }

            6 -> (target as ImagePreviewDialogFragment).let { dialog ->
                val cropped = cropBitmapToViewRect(dialog)
                if (cropped != null) {
                    dialog.cutCallback.invoke(cropped)
                } else {
                    ToastUtils.showShort("图片裁剪失败")
                    dialog.dismiss()
                }
            }

            7 -> (target as FloatClockFragment).let {
                // The stored IS_OPEN_FLOATING flag decides the direction of the toggle, so each
                // click flips the flag and the UI state with it.
                if (it.spUtils.getBoolean("IS_OPEN_FLOATING", false)) {
                    it.spUtils.put("IS_OPEN_FLOATING", false)
                    it.binding.apply {
                        textView2.setBackgroundResource(R.drawable.dim_to_open_bg)
                        textView2.text = it.getString(R.string.open)
                        textView1.text = it.getString(R.string.only_in_mp)
                        imageView.visibility = View.VISIBLE
                        group.visibility = View.GONE
                    }
                    // The floating clock service is stopped only when the fragment still has a
                    // context; a detached fragment skips the stop call.
                    it.context?.stopService(
                        Intent(
                            it.context,
                            FloatClockService::class.java
                        )
                    )
                } else {
                    // The flag becomes true before the overlay permission check, so when
                    // permission is missing the flag stays true while the notice dialog asks for
                    // it.
                    it.spUtils.put("IS_OPEN_FLOATING", true)
                    // Only with overlay permission does the UI switch to the opened state and
                    // updates start.
                    if (it.context?.let { context -> OverlayPermission.canDrawOverlays(context) } == true) {
                        it.binding.apply {
                            textView2.setBackgroundResource(R.drawable.dim_open_bg)
                            textView2.text = it.getString(R.string.opened)
                            textView1.text = it.getString(R.string.mp_not_work_text)
                            imageView.visibility = View.GONE
                            group.visibility = View.VISIBLE
                        }
                        it.startUpdates()
                    } else {
                        it.showNoticeDialog()
                    }
                }
            }

            8 -> (target as NoticeDialog).let {
                it.onConfirm.invoke()
                it.dismiss()
            }

            9 -> (target as ExitTipDialogFragment).let {
                // Records the not-remind choice in preferences before the dialog closes.
                SPUtils.getInstance().put("permission_not_remind", true)
                it.dismiss()
            }

            10 -> (target as AdInfoDialogFragment).let {
                it.dismiss()
            }

            11 -> (target as PaymentDialog).let {
                // Runs the Alipay callback first and then closes the payment dialog.
                it.onAliPay.invoke()
                it.dismiss()
            }

            12 -> (target as ThemePickerDialog).let {
                it.selectedTheme
                // 1 when a name is stored for the selected theme, otherwise 2
                val initialTab = it.selectedTheme?.name?.let { name ->
                    if (SPUtils.getInstance().getString("theme_name$name")
                            .isNullOrEmpty().not()
                    )
                        1 else 2
                } ?: 2
                // With a theme named "a" whose "theme_namea" entry holds a non-empty string, the
                // reward dialog opens with 1; with no theme, no name or no stored string, it opens
                // with 2.
                val dialog = RewardAdDialog(initialTab, ThemeUnlockAction(it))
                dialog.show(it.childFragmentManager, "VipUnlockDialog")
            }

            13 -> (target as ClockListFragment).let {
                // The new text dialog is shown on the parent fragment manager, and AddTextHandler
                // receives the entered text through the dialog's callback.
                val dialog = ClockTextDialog(AddTextHandler(it))
                dialog.show(it.parentFragmentManager, "AddClockTextDialog")
            }

            14 -> (target as UpdateDialogFragment).let {
                // When update is null nothing is stored, but the dialog still closes; otherwise
                // its version is saved under skip_upgrade_version.
                it.update?.let { update ->
                    SPUtils.getInstance().put("skip_upgrade_version", update.version)
                }
                it.dismiss()
            }

            15 -> (target as VipAgreementDialogFragment).let {
                it.dismiss()
            }

            16 -> (target as PrivacyPolicyDialog).let {
                it.onAgree.invoke()
                // Agreeing runs onAgree before the dialog is dismissed.
                it.dismiss()
            }

            else -> (target as VipCodeFragment).let {
                val info = UserSession.currentUser()
                if (info != null) {
                    // The user id is copied with a fixed prefix, so id 42 puts CLOCKVIP42 on the
                    // clipboard.
                    ClipboardUtils.copyText("CLOCKVIP${info.id}")
                    ToastUtils.showShort(R.string.toast_copy_user_id_success)
                } else {
                    // Without a user, the login dialog opens with UserIdDisplayAction as its
                    // callback.
                    val dialog = LoginDialog(UserIdDisplayAction(it))
                    dialog.show(it.childFragmentManager, "LoginDialog")
                }
            }
        }
    }

    /**
     * Returns null when there is no bitmap or the mapped rect has a negative left or top or zero
     * size; otherwise the crop padded to dialog.aspectRatio.
     */
    private fun cropBitmapToViewRect(dialog: ImagePreviewDialogFragment): Bitmap? {
        dialog.bitmap?.let { bmp ->
            // Map crop UI (CropView) position to bitmap coordinates
            val uiRectInView = Rect()
            // Takes the image view's own drawing rect and shifts it into the container's
            // coordinates, the same space the crop view works in.
            dialog.binding.imageView.getDrawingRect(uiRectInView)
            dialog.binding.container.offsetDescendantRectToMyCoords(dialog.binding.imageView, uiRectInView)

            val bitmapRectInBmp = Rect()
            // The crop view converts that view-space rect into pixel coordinates of the source
            // bitmap and writes the result into bitmapRectInBmp.
            dialog.binding.cropView.viewToFileRect(uiRectInView, bitmapRectInBmp)
            uiRectInView.toString()
            bitmapRectInBmp.toString()

            // Validate crop rect before creating bitmap to avoid IllegalArgumentException
            if (bitmapRectInBmp.left >= 0 && bitmapRectInBmp.top >= 0 &&
                bitmapRectInBmp.width() > 0 && bitmapRectInBmp.height() > 0
            ) {
                // Cuts the validated region out of the source bitmap as a new bitmap.
                val cropped = Bitmap.createBitmap(
                    bmp,
                    bitmapRectInBmp.left,
                    bitmapRectInBmp.top,
                    bitmapRectInBmp.width(),
                    bitmapRectInBmp.height()
                )

                //根据裁剪区域宽高比来裁剪
                val ratio = cropped.width.toFloat() / cropped.height.toFloat()
                // The sign of the comparison picks the padding direction: wider than the target
                // ratio pads top and bottom, narrower pads left and right, equal needs none.
                val compare = ratio.compareTo(dialog.aspectRatio)
                return if (compare > 0) {
                    val x = 0f
                    val y = 0f
                    val newW = cropped.width
                    // For example, a 400x200 crop with aspectRatio 1 gives ratio 2, so newH is
                    // 400, ih is 200, and the crop is drawn at y 100 on a 400x400 canvas.
                    val newH = (cropped.width / dialog.aspectRatio).toInt()
                    val iw = newW.toFloat() - cropped.width
                    val ih = newH.toFloat() - cropped.height
                    val bitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint().apply {
                        isFilterBitmap = true
                        isAntiAlias = true
                    }
                    // In this branch iw is 0 and ih is the added height, so the crop is centered
                    // vertically and the rest of the canvas stays transparent.
                    canvas.drawBitmap(cropped, x + iw / 2, y + ih / 2, paint)
                    bitmap
                } else if (compare < 0) {
                    val x = 0f
                    val y = 0f
                    // For example, a 200x400 crop with aspectRatio 1 gives ratio 0.5, so newW is
                    // 400, iw is 200, and the crop is drawn at x 100.
                    val newW = (cropped.height * dialog.aspectRatio).toInt()
                    val newH = cropped.height
                    val iw = newW.toFloat() - cropped.width
                    val ih = newH.toFloat() - cropped.height
                    val bitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint().apply {
                        isFilterBitmap = true
                        isAntiAlias = true
                    }
                    canvas.drawBitmap(cropped, x + iw / 2, y + ih / 2, paint)
                    bitmap
                } else {
                    // A crop that already matches aspectRatio exactly is returned without a new
                    // canvas.
                    cropped
                }
            }
        }
        // Reached when the dialog has no bitmap or the mapped rect fails the check above.
        return null
    }
}
