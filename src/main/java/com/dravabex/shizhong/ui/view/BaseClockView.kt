/*
 * Common base for clock views: it keeps the last time passed to setTime, the current settings
 * store and skin, and offers empty hooks (setSecondState, onSizeChanged, applyStyle) that
 * subclasses override to redraw.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dravabex.shizhong.entity.skin.Skin
import config.ClockSettingsStore

abstract class BaseClockView : FrameLayout {
    private var currentAppSetting: ClockSettingsStore? = null
    private var currentSkin: Skin? = null

    var hour: Int = 0
        protected set
    var minute: Int = 0
        protected set
    var second: Int = 0
        protected set

    var hourDecade: Int = 0
    var hourUnit: Int = 0
    var minuteDecade: Int = 0
    var minuteUnit: Int = 0
    var secondDecade: Int = 0
    var secondUnit: Int = 0

    constructor(context: Context) : this(context, null)

    init {
        // Lets child views draw beyond this view's bounds instead of being clipped.
        clipChildren = false
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    fun getAppSetting(): ClockSettingsStore? {
        return currentAppSetting
    }

    open fun setAppSetting(appSetting: ClockSettingsStore) {
        currentAppSetting = appSetting
    }

    open fun setSecondState(visibility: Int) {

    }

    /**
     * Stores the values as given, with no range check or 12-hour conversion; subclasses call this
     * first so the stored hour stays the raw value they can reformat later.
     */
    open fun setTime(hour: Int, minute: Int, second: Int) {
        this.hour = hour
        this.minute = minute
        this.second = second
    }

    open fun onSizeChanged(w: Int, h: Int) {

    }

    fun getSkin(): Skin? {
        return currentSkin
    }

    open fun setSkin(skin: Skin) {
        currentSkin = skin
    }

    open fun applyStyle(size: Int, mode: String?) {

    }
}
