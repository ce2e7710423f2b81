/*
 * A dialog the user cannot cancel that previews each clock theme as a ViewPager2 page and passes
 * the theme on view to onUnLock once a user session exists. onCreateView builds one ClockFragment
 * per theme, opens the pager on the given theme and registers ThemePageChangeListener, which
 * updates selectedTheme as pages change. onResume checks the login state and closes the dialog
 * when logged in. BaseApplication.themePreviewOpen is raised while the dialog is shown and lowered
 * when it is dismissed or destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import app.clock.ThemeRepository
import app.clock.UserSession
import app.clock.adapter.InfiniteFragmentAdapter
import app.listener2.ViewClickHandler
import app.picker.ClockFragment
import app.ui.binding.ThemePickerBinding
import app.base.BaseDialogFragment

class ThemePickerDialog(var selectedTheme: ClockTheme? = null, cancelableFlag: Boolean = false, @JvmField val onClosed: () -> Unit = EmptyAction, val onUnLock: (ClockTheme) -> Unit = NoOpThemeAction) : BaseDialogFragment() {

    private lateinit var binding: ThemePickerBinding
    private val pages = ArrayList<Fragment>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThemePickerBinding.inflate(layoutInflater)
        // The flag stays true while this dialog is up; both dismiss paths and onDestroy reset it to
        // false.
        BaseApplication.themePreviewOpen = true
        binding.primaryIcon.setOnClickListener(WechatLoginClickListener(this, 0))
        binding.secondaryIcon.setOnClickListener(ViewClickHandler(this))
        binding.actionText.setOnClickListener(WechatLoginClickListener(this, 1))
        val themes = ThemeRepository.themeList
        themes.forEach {
            val page = ClockFragment(it)
            pages.add(page)
        }
        // A null theme uses the default index, but a name that is not found gives -1, so with 5
        // themes the pager starts at 49999, the last theme's page.
        val initialIndex = selectedTheme?.name?.let { name ->
            themes.indexOfFirst { it.name == name }
        } ?: DEFAULT_INDEX
        val adapter = InfiniteFragmentAdapter(this, pages)
        binding.viewPager.adapter = adapter
        // Start far from position 0 so the pager can be swiped endlessly in both directions
        val initialActualPosition = themes.size * 10000 + initialIndex
        // With 4 themes and index 2 the pager starts at 40002; passing false jumps there without
        // animating.
        binding.viewPager.setCurrentItem(initialActualPosition, false)
        binding.viewPager.registerOnPageChangeCallback(ThemePageChangeListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply { setCancelable(false) } ?: return
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so once UserSession reports a login, the previewed theme, if
        // any, goes to onUnLock and the dialog closes.
        if (UserSession.isLoggedIn()) {
            selectedTheme?.let { theme ->
                onUnLock(theme)
            }
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        BaseApplication.themePreviewOpen = false

    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        BaseApplication.themePreviewOpen = false
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.themePreviewOpen = false
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        const val DEFAULT_POSITION = 0
    }
}
