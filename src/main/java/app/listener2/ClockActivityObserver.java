package app.listener2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.ClockSetting;
import com.dravabex.shizhong.entity.ThemeOrClockType;
import com.dravabex.shizhong.entity.BackgroundType;
import com.dravabex.shizhong.entity.amap.Weather;
import com.dravabex.shizhong.entity.skin.Skin;
import com.dravabex.shizhong.ui.activity.ClockActivity;
import com.dravabex.shizhong.ui.view.theme.ThemeManageView;

import java.util.Calendar;
import java.util.Objects;

import config.ClockSettingsStore;
import app.ui.binding.ClockActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import app.clock.UserBehaviorReporter;
import app.viewmodel.ClockViewModel;

/**
 * LiveData observer for ClockActivity; the selector picks which value type is expected, and a
 * value of the wrong type fails at the cast.
 */
public final class ClockActivityObserver implements Observer {
    public final int selector;
    public final ClockActivity clockActivity;

    public ClockActivityObserver(ClockActivity clockActivity2, int i) {
        this.selector = i;
        switch (this.selector) {
            default:
                this.clockActivity = clockActivity2;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ThemeOrClockType themeOrClockType = ThemeOrClockType.TYPE_CLOCK;
        switch (this.selector) {
            case 0:
                ClockActivity clockActivity = this.clockActivity;
                Weather weather = (Weather) obj;
                int i = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity, "this$0");
                // A null result or one with no live entries leaves the views and temperature
                // unchanged.
                if (weather != null && !weather.lives.isEmpty()) {
                    if (BaseApplication.clockType == themeOrClockType) {
                        ClockActivityBinding clockActivityBinding = clockActivity.viewBinding;
                        if (clockActivityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The text is condition followed by temperature and the degree Celsius
                        // sign, for example a condition of "Sunny" and a temperature of "25" gives
                        // "Sunny25℃" with no separator.
                        clockActivityBinding.infoBar.weatherText.setText(new StringBuilder().append(weather.lives.get(0).weather).append(weather.lives.get(0).temperature).append((char) 8451).toString());
                    } else {
                        ClockActivityBinding clockActivityBinding2 = clockActivity.viewBinding;
                        if (clockActivityBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        clockActivityBinding2.themeManageView.setTemperature(String.valueOf(weather.lives.get(0).temperature));
                    }
                    // A null temperature is stored as "5" so that the activity's temperature never
                    // becomes null here.
                    String e = weather.lives.get(0).temperature;
                    if (e == null) {
                        e = "5";
                    }
                    clockActivity.temperature = e;
                    return;
                }
                return;
            case 1:
                ClockActivity clockActivity2 = this.clockActivity;
                Integer dbValue = (Integer) obj;
                int i2 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity2, "this$0");
                // A null value is ignored, so the previous reading stays on screen.
                if (dbValue != null) {
                    dbValue.intValue();
                    ClockActivityBinding clockActivityBinding3 = clockActivity2.viewBinding;
                    if (clockActivityBinding3 != null) {
                        clockActivityBinding3.themeManageView.setDbValue(dbValue);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                ClockActivity clockActivity3 = this.clockActivity;
                String str = (String) obj;
                int i3 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity3, "this$0");
                ClockActivityBinding clockActivityBinding4 = clockActivity3.viewBinding;
                if (clockActivityBinding4 != null) {
                    // Null text is passed straight to the view, which clears the text.
                    clockActivityBinding4.tvClockText.setText(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                ClockActivity clockActivity4 = this.clockActivity;
                String it = (String) obj;
                int i4 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity4, "this$0");
                if (BaseApplication.clockType == themeOrClockType) {
                    ClockActivityBinding clockActivityBinding5 = clockActivity4.viewBinding;
                    if (clockActivityBinding5 != null) {
                        clockActivityBinding5.infoBar.dateText.setText(it);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ClockActivityBinding clockActivityBinding6 = clockActivity4.viewBinding;
                    if (clockActivityBinding6 != null) {
                        ThemeManageView themeManageView = clockActivityBinding6.themeManageView;
                        // Only the theme path checks the date for null; the clock layout accepts
                        // null.
                        Intrinsics.checkNotNullExpressionValue(it, "date");
                        themeManageView.setDate(it);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                ClockActivity clockActivity5 = this.clockActivity;
                BackgroundType backgroundType = (BackgroundType) obj;
                int i5 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity5, "this$0");
                Objects.toString(backgroundType);
                // The color and photo backgrounds both hide and release the dynamic background
                // view; any other type leaves it running.
                if (backgroundType == BackgroundType.TYPE_BG_COLOR) {
                    ClockActivityBinding clockActivityBinding7 = clockActivity5.viewBinding;
                    if (clockActivityBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    clockActivityBinding7.videoView.setVisibility(View.GONE);
                    ClockActivityBinding clockActivityBinding8 = clockActivity5.viewBinding;
                    if (clockActivityBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    clockActivityBinding8.videoView.release();
                } else if (backgroundType == BackgroundType.TYPE_BG_PHOTO) {
                    ClockActivityBinding clockActivityBinding9 = clockActivity5.viewBinding;
                    if (clockActivityBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    clockActivityBinding9.videoView.setVisibility(View.GONE);
                    ClockActivityBinding clockActivityBinding10 = clockActivity5.viewBinding;
                    if (clockActivityBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    clockActivityBinding10.videoView.release();
                }
                Skin skin = BaseApplication.Companion.getInstance().loadSkin();
                // The shared preferences and resources must be assigned before the ClockSettingsStore is
                // built, so that the new instance reads the current values.
                ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode");
                ClockSettingsStore.resources = BaseApplication.Companion.getInstance().getResources();
                clockActivity5.appSetting = new ClockSettingsStore();
                // Without a loaded skin, appSetting is still refreshed but no skin is applied.
                if (skin != null) {
                    Intrinsics.checkNotNullExpressionValue(backgroundType, "it");
                    clockActivity5.applySkin(skin, backgroundType);
                }
                return;
            case 5:
                ClockActivity clockActivity6 = this.clockActivity;
                ClockSetting clockSetting = (ClockSetting) obj;
                int i6 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity6, "this$0");
                if (clockSetting != null) {
                    clockSetting.toString();
                    // This switch goes by ordinal position, so reordering the setting type enum
                    // changes which branch runs.
                    switch (clockSetting.settingType.ordinal()) {
                        case 0:
                        case 1:
                            // Turning the weekday on refreshes the time and weekday from the
                            // current Calendar before the view is shown, so it never shows a stale
                            // day.
                            if (clockSetting.settingState) {
                                ClockViewModel viewModel = clockActivity6.getViewModel();
                                Objects.requireNonNull(viewModel);
                                Calendar calendar = Calendar.getInstance();
                                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                                viewModel.current = calendar;
                                viewModel.updateWeekday(calendar);
                                ClockActivityBinding clockActivityBinding11 = clockActivity6.viewBinding;
                                if (clockActivityBinding11 != null) {
                                    clockActivityBinding11.infoBar.weekdayText.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding clockActivityBinding12 = clockActivity6.viewBinding;
                                if (clockActivityBinding12 != null) {
                                    clockActivityBinding12.infoBar.weekdayText.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 2:
                            if (clockSetting.settingState) {
                                ClockActivityBinding clockActivityBinding13 = clockActivity6.viewBinding;
                                if (clockActivityBinding13 != null) {
                                    clockActivityBinding13.infoBar.batteryView.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding clockActivityBinding14 = clockActivity6.viewBinding;
                                if (clockActivityBinding14 != null) {
                                    clockActivityBinding14.infoBar.batteryView.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 3:
                            if (clockSetting.settingState) {
                                ClockActivityBinding clockActivityBinding15 = clockActivity6.viewBinding;
                                if (clockActivityBinding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                clockActivityBinding15.infoBar.dateText.setVisibility(View.VISIBLE);
                                ClockSettingsStore appConfig2 = clockActivity6.appSetting;
                                if (appConfig2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                    throw null;
                                } else if (!appConfig2.isCustomDate()) {
                                    ClockActivityBinding clockActivityBinding16 = clockActivity6.viewBinding;
                                    if (clockActivityBinding16 != null) {
                                        clockActivityBinding16.infoBar.dateDetailText.setVisibility(View.VISIBLE);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                ClockActivityBinding clockActivityBinding17 = clockActivity6.viewBinding;
                                if (clockActivityBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                clockActivityBinding17.infoBar.dateText.setVisibility(View.GONE);
                                ClockActivityBinding clockActivityBinding18 = clockActivity6.viewBinding;
                                if (clockActivityBinding18 != null) {
                                    clockActivityBinding18.infoBar.dateDetailText.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 4:
                            // Ordinal 4 leaves the switch and falls to the weather handling that
                            // follows it.
                            break;
                        case 5:
                            ClockSettingsStore appConfig22 = clockActivity6.appSetting;
                            if (appConfig22 != null) {
                                // Settings are reset first so the clock is resized to the default
                                // size that the reset restores.
                                appConfig22.resetClockSettings();
                                ClockSettingsStore appConfig23 = clockActivity6.appSetting;
                                if (appConfig23 != null) {
                                    clockActivity6.resizeClockView(appConfig23.getClockSize());
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                throw null;
                            }
                        case 6:
                            if (clockSetting.settingState) {
                                ClockActivityBinding clockActivityBinding19 = clockActivity6.viewBinding;
                                if (clockActivityBinding19 != null) {
                                    clockActivityBinding19.tvClockText.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding clockActivityBinding20 = clockActivity6.viewBinding;
                                if (clockActivityBinding20 != null) {
                                    // INVISIBLE keeps the text's space in the layout, while the
                                    // other toggles above use GONE.
                                    clockActivityBinding20.tvClockText.setVisibility(View.INVISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        default:
                            return;
                    }
                    // weather setting
                    if (clockSetting.settingState) {
                        ClockActivityBinding clockActivityBinding21 = clockActivity6.viewBinding;
                        if (clockActivityBinding21 != null) {
                            clockActivityBinding21.infoBar.weatherText.setVisibility(View.VISIBLE);
                            // Weather is loaded only when it is enabled; the result comes back to
                            // selector 0.
                            clockActivity6.getViewModel().loadWeather();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockActivityBinding clockActivityBinding22 = clockActivity6.viewBinding;
                    if (clockActivityBinding22 != null) {
                        // Weather is hidden with INVISIBLE, so the layout around it does not
                        // shift.
                        clockActivityBinding22.infoBar.weatherText.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                ClockActivity clockActivity7 = this.clockActivity;
                Integer size = (Integer) obj;
                int i7 = ClockActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clockActivity7, "this$0");
                // A null size fails here, before any resize or report is made.
                Intrinsics.checkNotNullExpressionValue(size, "size");
                clockActivity7.resizeClockView(size);
                Skin skin2 = BaseApplication.Companion.getInstance().loadSkin();
                if (skin2 != null) {
                    // The size is reported only when a skin is loaded.
                    UserBehaviorReporter.INSTANCE.reportUseCustom(skin2, "use_clock_size", size);
                    return;
                }
                return;
        }
    }
}
