/*
 * Pushes observed values into the clock screen: each instance is registered as an androidx
 * Observer, and its selector decides which type onChanged casts the value to and which views of
 * the activity it changes. Selector 0 takes Weather, 1 an Integer for setDbValue, 2 the clock
 * text, 3 the date string, 4 a BackgroundType, 5 a ClockSetting toggle, and any other value an
 * Integer clock size. Every branch reads activity.viewBinding at the moment of use and throws
 * UninitializedPropertyAccessException while it is still null, so updates must not reach this
 * observer before the binding is set. The weather and date branches pick their target from the
 * static BaseApplication.clockType: TYPE_CLOCK writes to the info bar, any other type to
 * themeManageView.
 */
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
 * The observed source must supply the type its selector expects: pairing selector 2 with an
 * Integer source, for example, fails with a ClassCastException on the first update.
 */
public final class ClockActivityObserver implements Observer {
    public final int selector;
    public final ClockActivity clockActivity;

    /**
     * The switch has only a default branch, so every selector takes the same path and both
     * arguments are simply kept; no range check is done on the selector.
     */
    public ClockActivityObserver(ClockActivity clockActivity, int selector) {
        this.selector = selector;
        switch (this.selector) {
            default:
                this.clockActivity = clockActivity;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Held in a local so the weather and date branches compare BaseApplication.clockType
        // against the same constant.
        ThemeOrClockType themeOrClockType = ThemeOrClockType.TYPE_CLOCK;
        switch (this.selector) {
            case 0: {
                ClockActivity activity = this.clockActivity;
                Weather weather = (Weather) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null result or one with no live entries leaves the views and temperature
                // unchanged.
                if (weather != null && !weather.lives.isEmpty()) {
                    // In clock mode the info bar shows the first live entry's weather text, then
                    // its temperature, then the character with code 8451, joined with no
                    // separator; a weather of Sunny and a temperature of 21 give Sunny21 followed
                    // by that character. A null field is appended as the text null.
                    if (BaseApplication.clockType == themeOrClockType) {
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.infoBar.weatherText.setText(new StringBuilder().append(weather.lives.get(0).weather).append(weather.lives.get(0).temperature).append((char) 8451).toString());
                    } else {
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Theme mode receives only the temperature, and String.valueOf renders a
                        // null temperature as the text null in the view.
                        binding.themeManageView.setTemperature(String.valueOf(weather.lives.get(0).temperature));
                    }
                    // A null temperature is stored as "5" so that the activity's temperature never
                    // becomes null here.
                    String temperature = weather.lives.get(0).temperature;
                    if (temperature == null) {
                        temperature = "5";
                    }
                    activity.temperature = temperature;
                    return;
                }
                return;
            }
            case 1: {
                ClockActivity activity = this.clockActivity;
                Integer dbValue = (Integer) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null update is dropped; otherwise the boxed value goes to
                // themeManageView.setDbValue whatever the clock type is.
                if (dbValue != null) {
                    dbValue.intValue();
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        binding.themeManageView.setDbValue(dbValue);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                ClockActivity activity = this.clockActivity;
                String clockText = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ClockActivityBinding binding = activity.viewBinding;
                if (binding != null) {
                    // The text is set whether or not the clock text is visible; its visibility is
                    // driven separately by setting ordinal 6 in selector 5.
                    binding.tvClockText.setText(clockText);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                ClockActivity activity = this.clockActivity;
                String date = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (BaseApplication.clockType == themeOrClockType) {
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        binding.infoBar.dateText.setText(date);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        ThemeManageView themeManageView = binding.themeManageView;
                        // In theme mode a null date makes this check throw before setDate is
                        // reached, while clock mode above hands null on to setText.
                        Intrinsics.checkNotNullExpressionValue(date, "date");
                        themeManageView.setDate(date);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                ClockActivity activity = this.clockActivity;
                BackgroundType backgroundType = (BackgroundType) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Objects.toString(backgroundType);
                // Colour and photo backgrounds both hide the video view and then release it, in
                // that order; any other type, null included, leaves the video view untouched.
                if (backgroundType == BackgroundType.TYPE_BG_COLOR) {
                    ClockActivityBinding hideBinding = activity.viewBinding;
                    if (hideBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hideBinding.videoView.setVisibility(View.GONE);
                    ClockActivityBinding releaseBinding = activity.viewBinding;
                    if (releaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    releaseBinding.videoView.release();
                } else if (backgroundType == BackgroundType.TYPE_BG_PHOTO) {
                    ClockActivityBinding hideBinding = activity.viewBinding;
                    if (hideBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hideBinding.videoView.setVisibility(View.GONE);
                    ClockActivityBinding releaseBinding = activity.viewBinding;
                    if (releaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    releaseBinding.videoView.release();
                }
                // The skin is read before the settings store is rebuilt, but applySkin runs only
                // after activity.appSetting has been replaced. appSetting is rebuilt on every
                // background change, whatever the type; with no stored skin the settings are still
                // rebuilt and nothing is applied.
                Skin skin = BaseApplication.Companion.getInstance().loadSkin();
                // The shared preferences and resources must be assigned before the ClockSettingsStore is
                // built, so that the new instance reads the current values.
                ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode");
                ClockSettingsStore.resources = BaseApplication.Companion.getInstance().getResources();
                activity.appSetting = new ClockSettingsStore();
                if (skin != null) {
                    // If a skin is stored and the observed background type is null, this check
                    // throws before applySkin is called.
                    Intrinsics.checkNotNullExpressionValue(backgroundType, "it");
                    activity.applySkin(skin, backgroundType);
                }
                return;
            }
            case 5: {
                ClockActivity activity = this.clockActivity;
                ClockSetting clockSetting = (ClockSetting) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (clockSetting != null) {
                    clockSetting.toString();
                    // The branches are keyed on the setting type's ordinal, so reordering that
                    // enum's constants changes which view each setting controls. Ordinals above 6
                    // return without any change, and ordinal 4 breaks out to the weather code
                    // after the switch.
                    switch (clockSetting.settingType.ordinal()) {
                        case 0:
                        case 1:
                            if (clockSetting.settingState) {
                                // Ordinals 0 and 1 share this path. Before the weekday is shown,
                                // the view model's current calendar is reset to now and the
                                // weekday recomputed from it, so the text matches the moment the
                                // setting was turned on.
                                ClockViewModel viewModel = activity.getViewModel();
                                Objects.requireNonNull(viewModel);
                                Calendar calendar = Calendar.getInstance();
                                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                                viewModel.current = calendar;
                                viewModel.updateWeekday(calendar);
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    binding.infoBar.weekdayText.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    // GONE here, as for battery and date, gives up the view's
                                    // layout space, whereas the clock text and weather use
                                    // INVISIBLE and keep theirs.
                                    binding.infoBar.weekdayText.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 2:
                            if (clockSetting.settingState) {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    binding.infoBar.batteryView.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    binding.infoBar.batteryView.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 3:
                            if (clockSetting.settingState) {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.infoBar.dateText.setVisibility(View.VISIBLE);
                                // Turning the date on shows dateDetailText as well only when
                                // isCustomDate is false; turning it off hides both views whatever
                                // the custom-date setting is.
                                ClockSettingsStore appSetting = activity.appSetting;
                                if (appSetting == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                    throw null;
                                } else if (!appSetting.isCustomDate()) {
                                    ClockActivityBinding detailBinding = activity.viewBinding;
                                    if (detailBinding != null) {
                                        detailBinding.infoBar.dateDetailText.setVisibility(View.VISIBLE);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.infoBar.dateText.setVisibility(View.GONE);
                                ClockActivityBinding detailBinding = activity.viewBinding;
                                if (detailBinding != null) {
                                    detailBinding.infoBar.dateDetailText.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        case 4:
                            break;
                        case 5:
                            // Ordinal 5 ignores settingState: it resets the stored clock settings,
                            // then resizes the clock to the size read back from the same store
                            // after the reset.
                            ClockSettingsStore appSetting = activity.appSetting;
                            if (appSetting != null) {
                                appSetting.resetClockSettings();
                                ClockSettingsStore resetSetting = activity.appSetting;
                                if (resetSetting != null) {
                                    activity.resizeClockView(resetSetting.getClockSize());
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
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    binding.tvClockText.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ClockActivityBinding binding = activity.viewBinding;
                                if (binding != null) {
                                    binding.tvClockText.setVisibility(View.INVISIBLE);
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
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding != null) {
                            binding.infoBar.weatherText.setVisibility(View.VISIBLE);
                            // Only the on path asks the view model to load weather; the off path
                            // keeps the last text in place and only makes it invisible.
                            activity.getViewModel().loadWeather();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        binding.infoBar.weatherText.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            // A null size fails the non-null check before any resize. The size is applied to the
            // view first and then reported with the stored skin, and the report is skipped when no
            // skin is stored.
            default: {
                ClockActivity activity = this.clockActivity;
                Integer size = (Integer) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(size, "size");
                activity.resizeClockView(size);
                Skin skin = BaseApplication.Companion.getInstance().loadSkin();
                if (skin != null) {
                    UserBehaviorReporter.INSTANCE.reportUseCustom(skin, "use_clock_size", size);
                    return;
                }
                return;
            }
        }
    }
}
