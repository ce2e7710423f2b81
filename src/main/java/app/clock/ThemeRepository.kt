package app.clock

import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.entity.skin.Layout
import com.dravabex.shizhong.entity.skin.Position
import com.dravabex.shizhong.entity.skin.Screen

/**
 * 时钟主题列表
 *
 * The catalogue of full-screen themes, one per ClockThemeType, in the order the theme list and the
 * preview pager show them. A theme's name is its folder under assets/themes and the key of its
 * unlock record ("theme_name<name>"). Files named here without a path are fetched on demand into
 * the app's external files dir: fontFamily into font/, backgroundImage, animationBackground and
 * startAnimationVideo into theme/ (QianKun and Visualization); the other themes read
 * backgroundImage from assets/themes/<name>/.
 */
object ThemeRepository {

    /**
     * Built once; getThemes and themes hand out this same list, with no copy.
     */
    val themeList: List<ClockTheme> by lazy {
        // Renaming a theme changes both its asset folder and its unlock key, so unlocks under the
        // old name no longer match. Only theme_digital sets isVip = false; the others take
        // ClockTheme's default. Only theme_visualization gives a designLayout: on a phone whose
        // shorter side is 1080 px the scale is 1080 / 375 = 2.88, so its hour box at left 228
        // lands near 657 px.
        listOf(
            ClockTheme(
                name = "theme_visualization",
                type = ClockThemeType.THEME_VISUALIZATION,
                backgroundColor = "#001014",
                // Coordinates are in the design screen's units (812 x 375, landscape); the view
                // scales them by the real screen's shorter side.
                designLayout = Layout(
                    phoneScreen = Screen(812f, 375f),
                    hour = Position(top = 118f, left = 228f, width = 110f, height = 90f),
                    minute = Position(top = 118f, left = 362f, width = 110f, height = 90f),
                    second = Position(top = 140f, left = 490f, width = 70f, height = 60f),
                    temperature = Position(top = 40f, left = 60f, width = 120f, height = 36f),
                    battery = Position(top = 46f, left = 700f, width = 50f, height = 24f),
                    weekday = Position(top = 300f, left = 60f, width = 120f, height = 36f),
                    date = Position(top = 300f, left = 610f, width = 150f, height = 36f),
                    dbText = Position(top = 250f, left = 410f, width = 40f, height = 30f),
                    dbTextNum = Position(top = 250f, left = 350f, width = 56f, height = 30f),
                    dbTextNumBg = Position(top = 244f, left = 340f, width = 120f, height = 42f),
                    dbView = Position(top = 306f, left = 246f, width = 320f, height = 12f),
                    circle = Position(top = 70f, left = 316f, width = 180f, height = 180f),
                ),
                startAnimationVideo = "theme_visualization_start.mp4",
                previewImage = R.drawable.theme_preview_visualization,
            ),
            ClockTheme(
                name = "theme_qiankun",
                type = ClockThemeType.THEME_QIANKUN,
                fontFamily = "theme_qiankun_font.ttf",
                backgroundImage = "theme_qiankun_bg.png",
                animationBackground = "theme_qiankun_animation_bg.png",
                previewImage = R.drawable.theme_preview_qiankun,
            ),
            ClockTheme(
                name = "theme_pixel",
                type = ClockThemeType.THEME_PIXEL,
                backgroundColor = "#5C94FC",
                previewImage = R.drawable.theme_preview_pixel,
            ),
            ClockTheme(
                name = "theme_light_tube",
                type = ClockThemeType.THEME_LIGHT_TUBE,
                backgroundImage = "images/bg.png",
                backgroundColor = "#000000",
                previewImage = R.drawable.theme_preview_light_tube,
            ),
            ClockTheme(
                name = "theme_digital",
                type = ClockThemeType.THEME_DIGITAL,
                backgroundColor = "#C9CEC2",
                previewImage = R.drawable.theme_preview_digital,
                isVip = false,
            ),
            ClockTheme(
                name = "theme_dial_plate",
                type = ClockThemeType.THEME_DIAL_PLATE,
                backgroundColor = "#101418",
                previewImage = R.drawable.theme_preview_dial_plate,
            ),
        )
    }

    fun getThemes(): List<ClockTheme> = themeList

    fun themes(): List<ClockTheme> = themeList
}
