package com.dravabex.shizhong.ui.view.theme.base

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import app.theme.animation.QianKunAlphaTask
import app.theme.animation.QianKunFadeTask
import app.ui.binding.ThemeQianKunBinding
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.instacart.library.truetime.TrueTime
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * 乾坤主题
 *
 * A ring image over the theme background, the time in the middle and seven reading groups: the
 * double hour (时辰), the time with seconds, the date, the weekday, the year's stem-branch name,
 * the temperature and the battery level. The background, the ring and the font are the theme's
 * downloaded files (theme/ and font/ under the app's external files dir); a file not there yet is
 * left out.
 */
class ThemeQianKunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseThemeView(context, attrs, defStyleAttr) {

    @JvmField
    val binding: ThemeQianKunBinding = ThemeQianKunBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Entrance: the ring rises and fades in (1130 ms / 1430 ms), then the time fades in, then
        // the seven groups with their dots and lines.
        post(QianKunFadeTask(this, 0))
        post(QianKunAlphaTask(this, 0))
        postDelayed(QianKunFadeTask(this, 1), 1130L)
        // Each alpha task follows its fade task: 0 ms and 0 ms, then 1130 ms and 1590 ms.
        postDelayed(QianKunAlphaTask(this, 1), 1590L)
    }

    override fun setTheme(theme: ClockTheme, temperature: String?) {
        val filesDir = PathUtils.getExternalAppFilesPath()
        theme.backgroundImage?.let {
            Glide.with(this).load(File("$filesDir/theme/$it")).into(binding.ivBg)
        }
        theme.animationBackground?.let {
            Glide.with(this).load(File("$filesDir/theme/$it")).into(binding.slideInView)
        }
        theme.fontFamily?.let {
            val fontFile = File("$filesDir/font/$it")
            // A font not yet downloaded leaves the default typeface on all eight texts.
            if (fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                binding.run {
                    listOf(
                        fadeInView, firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup,
                        sixthGroup, seventhGroup
                    ).forEach { text -> text.typeface = typeface }
                }
            }
        }
        if (!theme.backgroundColor.isNullOrEmpty()) {
            // Color.parseColor throws on a string it cannot parse.
            binding.root.setBackgroundColor(Color.parseColor(theme.backgroundColor))
        }
        if (temperature != null) {
            setTemperature(temperature)
        }
    }

    override fun setTime(hour: Int, minute: Int, second: Int) {
        // Locale.ROOT keeps ASCII digits whatever the device locale.
        binding.fadeInView.text = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
        // 子时 runs from 23:00 to 00:59, so hour + 1 halved gives the branch: 23 and 0 give 子,
        // 1 and 2 give 丑.
        binding.firstGroup.text = "${EARTHLY_BRANCHES[((hour + 1) / 2) % 12]}时"
        binding.secondGroup.text = String.format(Locale.ROOT, "%02d:%02d:%02d", hour, minute, second)
    }

    override fun setDate(date: String) {
        binding.thirdGroup.text = date
        // The year comes from TrueTime once it is initialised and otherwise from the device clock.
        val calendar = Calendar.getInstance()
        if (TrueTime.isInitialized()) {
            calendar.time = TrueTime.now()
        }
        // 1984 was 甲子, the first year of a cycle: stems repeat every 10 years, branches every 12.
        val cycle = calendar[Calendar.YEAR] - 4
        binding.fifthGroup.text =
            "${HEAVENLY_STEMS[Math.floorMod(cycle, 10)]}${EARTHLY_BRANCHES[Math.floorMod(cycle, 12)]}年"
    }

    override fun setWeekDay(weekDay: String) {
        binding.fourthGroup.text = weekDay
    }

    override fun setTemperature(temperature: String) {
        // The temperature string is passed unchanged into the unit_celsius format.
        binding.sixthGroup.text = context.getString(R.string.unit_celsius, temperature)
    }

    override fun setBatteryLevel(batteryLevel: Int) {
        binding.seventhGroup.text = "$batteryLevel%"
    }

    companion object {
        private const val HEAVENLY_STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val EARTHLY_BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    }
}
