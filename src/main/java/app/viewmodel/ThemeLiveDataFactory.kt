/*
 * Builds a new empty StateLiveData; lazy calls it once for each ClockThemePreviewViewModel.
 */
package app.viewmodel

import livedata.StateLiveData
import com.dravabex.shizhong.entity.clockTheme.ClockTheme

@Suppress("ObjectPropertyName")
val ThemeLiveDataFactory = { StateLiveData<ClockTheme>() }
