/*
 * Keeps the picker dialog's selectedTheme in step with the page shown in its endlessly scrolling
 * ViewPager2.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.clock.ThemeRepository

class ThemePageChangeListener(private val owner: ThemePickerDialog): ViewPager2.OnPageChangeCallback() {


    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Pager positions run far past the list, so the modulo maps them back; with 5 themes,
        // position 50003 selects index 3.
        val selectedIndex = position % ThemeRepository.themeList.size

        owner.selectedTheme = ThemeRepository.themeList[selectedIndex]
    }
}
