/*
 * A dialog the user cannot cancel that asks for microphone access and reports the result through
 * the two constructor callbacks. When a theme is given, onCreateView sizes the panel from the
 * shorter screen side and scales the decibel text's margins and size from the theme's design
 * layout. Allow starts the runtime request, and its granted or denied result runs the matching
 * callback and then dismisses. Deny runs the denied callback directly.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import app.listener2.MultiClickListener
import app.ui.binding.CounterPanelBinding
import app.base.BaseDialogFragment
import java.util.Objects
import kotlin.math.min

class MicPermissionDialog(private val theme: ClockTheme? = null, private val onGrantedPermission: () -> Unit = {}, private val onDeniedPermission: () -> Unit = {}): BaseDialogFragment() {

    private lateinit var binding: CounterPanelBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the dialog non-cancelable leaves the buttons as the only way to close it; the
        // elvis return only exits early when no dialog exists.
        dialog?.apply { setCancelable(false) } ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CounterPanelBinding.inflate(layoutInflater)
        if (theme != null) {
            val panelParams = binding.panelLayout.layoutParams
            Objects.toString(panelParams)
            panelParams?.apply {
                height = min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth())
                // Width is fixed at about 2.165 times the height, so a 1080-pixel short side gives
                // a panel 2338 pixels wide.
                width = (height * 2.1653333f).toInt()
                binding.panelLayout.layoutParams = this
                // This converts design units to pixels: a 1080 short side over a 720 design height
                // gives 1.5. A missing design height divides by 1, so the ratio equals the short
                // side itself.
                val ratio = min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) * 1.0f/(theme.designLayout?.phoneScreen?.height ?: 1.0f)
                binding.tvDbValue.apply {
                    theme.designLayout?.dbText?.let {
                        val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            marginStart = (it.left * ratio).toInt()
                            topMargin = (it.top * ratio).toInt()
                            width = (it.width * ratio).toInt()
                            height = (it.height * ratio).toInt()
                        }
                        layoutParams = params
                    }
                }
            }
        }
        binding.allowButton.setOnClickListener {
            requestMicPermission()
        }
        binding.closeButton.setOnClickListener(MultiClickListener(this))
        binding.denyButton.setOnClickListener {
            onDeniedPermission()
            dismiss()
        }
        return binding.root
    }

    fun requestMicPermission() {
        // Both results dismiss the dialog, so each callback runs while the fragment is still
        // attached.
        PermissionUtils.permission(PermissionConstants.MICROPHONE).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                onGrantedPermission()
                dismiss()
            }

            override fun onDenied() {
                onDeniedPermission()
                dismiss()
            }
        }).request()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
