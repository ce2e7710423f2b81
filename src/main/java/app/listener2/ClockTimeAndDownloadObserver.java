/*
 * Reacts to LiveData changes for ClockActivity. It offers an update, drives a loading dialog and
 * applies a downloaded theme, writes the weekday and AM/PM labels, pushes the current time into
 * the analog, digital, flip-page and theme views, plays a downloaded background video and switches
 * the clock skin. The activity's fields are shared state: loadingDialog is created on a loading
 * status and dismissed and cleared on failure or success. The six hour, minute and second digit
 * fields are rewritten on each time value before the flip clock reads them. viewBinding and
 * appSetting must be initialized before a weekday or time value arrives, otherwise that branch
 * throws an uninitialized-property exception.
 */
package app.listener2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.BackgroundType;
import com.dravabex.shizhong.entity.ClockBackground;
import com.dravabex.shizhong.entity.ClockBackgroundJsonAdapter;
import com.dravabex.shizhong.entity.ThemeOrClockType;
import com.dravabex.shizhong.entity.api.AppUpdate;
import com.dravabex.shizhong.entity.clockTheme.ClockTheme;
import com.dravabex.shizhong.entity.skin.Skin;
import com.dravabex.shizhong.ui.activity.ClockActivity;
import com.dravabex.shizhong.ui.view.BaseClockView;
import com.dravabex.shizhong.ui.view.ClockPageTurningView;

import java.util.List;
import java.util.Locale;

import app.ui.binding.ClockActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import config.ClockSettingsStore;
import config.AppState;
import app.model.Resource;
import kotlin.text.StringsKt;
import app.ui.LoadingDialog;
import app.ui.UpdateDialogFragment;

/**
 * One Observer type serves several LiveData sources of ClockActivity: the update offer (0), the
 * theme download (1), the weekday (2), the time (3), the background video download (4) and the
 * previewed skin (any other type). Type picks the branch in onChanged, and each branch casts value
 * to the type that source emits, so a wrong type code fails with a ClassCastException.
 */
public final class ClockTimeAndDownloadObserver implements Observer {

    /**
     * Fixed at construction and read on every onChanged call to choose the branch.
     */
    public final int type;

    public ClockTimeAndDownloadObserver(ClockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Activity whose views, dialogs, settings and digit fields the branches read and write.
     */
    public final ClockActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                ClockActivity activity = this.activity;
                AppUpdate forceUpdate = (AppUpdate) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null AppUpdate emission shows nothing. Only a non-null value opens the dialog,
                // under the tag UpgradeDialog.
                if (forceUpdate != null) {
                    new UpdateDialogFragment(forceUpdate).show(activity.getSupportFragmentManager(), "UpgradeDialog");
                }
                return;
            }
            case 1: {
                ClockActivity activity = this.activity;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Status ordinal 0 shows a loading dialog, 1 dismisses it and shows a failure
                // toast, and 2 dismisses it and applies the theme. Any other ordinal does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            LoadingDialog loadingDialog = activity.loadingDialog;
                            // Dismiss runs only for a dialog that is attached. A non-null dialog
                            // that is not added keeps its field set, so a later loading status
                            // will not create another one.
                            if (loadingDialog != null && loadingDialog.isAdded()) {
                                loadingDialog.dismiss();
                                // Clearing the field lets the next loading status create a fresh
                                // dialog.
                                activity.loadingDialog = null;
                            }
                            ClockTheme theme = (ClockTheme) resource.data;
                            // A success with null data still dismisses the dialog but applies no
                            // theme.
                            if (theme != null) {
                                activity.saveAndApplyTheme(theme);
                            }
                        }
                    } else {
                        LoadingDialog loadingDialog = activity.loadingDialog;
                        if (loadingDialog != null && loadingDialog.isAdded()) {
                            loadingDialog.dismiss();
                            activity.loadingDialog = null;
                        }
                        ToastUtils.showShort("主题下载失败", new Object[0]);
                    }
                } else if (activity.loadingDialog == null) {
                    // Reached only when no dialog is stored, so repeated loading emissions do not
                    // stack dialogs. The dialog is stored in the field before show, so a failure
                    // or success arriving later can find it and dismiss it.
                    String message = activity.getString(R.string.loading_msg);
                    LoadingDialog loadingDialog = new LoadingDialog(message);
                    activity.loadingDialog = loadingDialog;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    loadingDialog.show(supportFragmentManager, "LoadingDialog");
                }
                return;
            }
            case 2: {
                ClockActivity activity = this.activity;
                String weekDay = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // In clock mode the weekday goes to the info bar and the AM/PM label is
                // re-checked. In any other mode the weekday goes only to the theme view.
                if (BaseApplication.clockType == ThemeOrClockType.TYPE_CLOCK) {
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        Intrinsics.checkNotNullExpressionValue(weekDay, "weekDay");
                        // Locale.ROOT makes upper-casing independent of the device locale, so for
                        // example "mon" always becomes "MON".
                        String upperCase = weekDay.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
                        binding.infoBar.weekdayText.setText(upperCase);
                        ClockActivityBinding periodBinding = activity.viewBinding;
                        if (periodBinding != null) {
                            // The label currently shown is compared with both language forms, so a
                            // change to the localized-period setting is reflected whenever a
                            // weekday value arrives, not only when the period changes.
                            CharSequence text = periodBinding.infoBar.amPmText.getText();
                            ClockSettingsStore appSetting = activity.appSetting;
                            if (appSetting != null) {
                                // When localized periods are on, an English AM or PM text is
                                // swapped for its localized string; otherwise the swap goes the
                                // other way. A label matching neither form is left unchanged.
                                if (appSetting.isLocalizedPeriod()) {
                                    if (Intrinsics.areEqual(text, activity.getString(R.string.time_am))) {
                                        ClockActivityBinding labelBinding = activity.viewBinding;
                                        if (labelBinding != null) {
                                            labelBinding.infoBar.amPmText.setText(activity.getString(R.string.time_am_cn));
                                        } else {
                                            // Without a binding the observer cannot run, so the
                                            // missing lateinit binding is reported by throwing
                                            // rather than skipping the update.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    if (Intrinsics.areEqual(text, activity.getString(R.string.time_pm))) {
                                        ClockActivityBinding labelBinding = activity.viewBinding;
                                        if (labelBinding != null) {
                                            labelBinding.infoBar.amPmText.setText(activity.getString(R.string.time_pm_cn));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    if (Intrinsics.areEqual(text, activity.getString(R.string.time_am_cn))) {
                                        ClockActivityBinding labelBinding = activity.viewBinding;
                                        if (labelBinding != null) {
                                            labelBinding.infoBar.amPmText.setText(activity.getString(R.string.time_am));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    if (Intrinsics.areEqual(text, activity.getString(R.string.time_pm_cn))) {
                                        ClockActivityBinding labelBinding = activity.viewBinding;
                                        if (labelBinding != null) {
                                            labelBinding.infoBar.amPmText.setText(activity.getString(R.string.time_pm));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ClockActivityBinding binding = activity.viewBinding;
                    if (binding != null) {
                        Intrinsics.checkNotNullExpressionValue(weekDay, "weekDay");
                        String upperCase = weekDay.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
                        binding.themeManageView.setWeekDay(upperCase);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                ClockActivity activity = this.activity;
                String currentTime = (String) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null or empty time string leaves every view, every digit field and the AM/PM
                // label unchanged.
                boolean isEmpty = currentTime == null || currentTime.length() == 0;
                String periodLabel;
                if (!isEmpty) {
                    Intrinsics.checkNotNullExpressionValue(currentTime, "time");
                    // The time arrives as hour/minute/second separated by '/'
                    List<String> timeParts = StringsKt.split(currentTime, new String[]{"/"}, false, 0);
                    // Each part is parsed with parseInt, so there must be at least three decimal
                    // parts, otherwise get or parseInt throws.
                    if (BaseApplication.clockType == ThemeOrClockType.TYPE_CLOCK) {
                        BaseClockView baseClockView = activity.clockView;
                        // clockView may be null, and then only the analog clock is skipped; the
                        // digital and flip clocks still update.
                        if (baseClockView != null) {
                            baseClockView.setTime(Integer.parseInt(timeParts.get(0)), Integer.parseInt(timeParts.get(1)), Integer.parseInt(timeParts.get(2)));
                        }
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding != null) {
                            binding.digitalClock.setTime(Integer.parseInt(timeParts.get(0)), Integer.parseInt(timeParts.get(1)), Integer.parseInt(timeParts.get(2)));
                            ClockSettingsStore appSetting = activity.appSetting;
                            if (appSetting != null) {
                                // Each of hour, minute and second is split into its tens and units digit
                                if (appSetting.is24HourFormat()) {
                                    // In 24-hour mode "17" gives hourDecade 1 and hourUnit 7. "07"
                                    // parses to 7 and takes the under-10 branch, giving 0 and 7.
                                    if (Integer.parseInt(timeParts.get(0)) < 10) {
                                        activity.hourDecade = 0;
                                        activity.hourUnit = Integer.parseInt(timeParts.get(0));
                                    } else {
                                        // Converting the parsed number back to a string drops any
                                        // leading zero, so charAt(0) and charAt(1) are the tens
                                        // and units digits of a two-digit value.
                                        String digits = String.valueOf(Integer.parseInt(timeParts.get(0)));
                                        activity.hourDecade = Integer.parseInt(String.valueOf(digits.charAt(0)));
                                        activity.hourUnit = Integer.parseInt(String.valueOf(digits.charAt(1)));
                                    }
                                } else {
                                    // In 12-hour mode hours 0 to 9 and 10 to 12 keep their digits,
                                    // while hours above 12 have 12 subtracted. For example, 15
                                    // gives 0 and 3, 22 gives 1 and 0, and an hour of 0 gives 0
                                    // and 0.
                                    int hour = Integer.parseInt(timeParts.get(0));
                                    if (hour < 10) {
                                        activity.hourDecade = 0;
                                        activity.hourUnit = hour;
                                    } else if (10 <= hour && hour <= 12) {
                                        String digits = String.valueOf(hour);
                                        activity.hourDecade = Integer.parseInt(String.valueOf(digits.charAt(0)));
                                        activity.hourUnit = Integer.parseInt(String.valueOf(digits.charAt(1)));
                                    } else {
                                        int hour12 = hour - 12;
                                        if (hour12 < 10) {
                                            activity.hourDecade = 0;
                                            activity.hourUnit = hour12;
                                        } else {
                                            String digits = String.valueOf(hour12);
                                            activity.hourDecade = Integer.parseInt(String.valueOf(digits.charAt(0)));
                                            activity.hourUnit = Integer.parseInt(String.valueOf(digits.charAt(1)));
                                        }
                                    }
                                }
                                // Minutes and seconds split the same way whatever the hour format:
                                // 5 gives 0 and 5, and 42 gives 4 and 2.
                                if (Integer.parseInt(timeParts.get(1)) < 10) {
                                    activity.minuteDecade = 0;
                                    activity.minuteUnit = Integer.parseInt(timeParts.get(1));
                                } else {
                                    String digits = String.valueOf(Integer.parseInt(timeParts.get(1)));
                                    activity.minuteDecade = Integer.parseInt(String.valueOf(digits.charAt(0)));
                                    activity.minuteUnit = Integer.parseInt(String.valueOf(digits.charAt(1)));
                                }
                                if (Integer.parseInt(timeParts.get(2)) < 10) {
                                    activity.secondDecade = 0;
                                    activity.secondUnit = Integer.parseInt(timeParts.get(2));
                                } else {
                                    String digits = String.valueOf(Integer.parseInt(timeParts.get(2)));
                                    activity.secondDecade = Integer.parseInt(String.valueOf(digits.charAt(0)));
                                    activity.secondUnit = Integer.parseInt(String.valueOf(digits.charAt(1)));
                                }
                                // The digits are written to the activity first, then read back
                                // into locals that the flip clock compares and stores.
                                ClockActivityBinding pageBinding = activity.viewBinding;
                                if (pageBinding != null) {
                                    ClockPageTurningView pageTurningView = pageBinding.pageTurningClock;
                                    int hourDecade = activity.hourDecade;
                                    int hourUnit = activity.hourUnit;
                                    int minuteDecade = activity.minuteDecade;
                                    int minuteUnit = activity.minuteUnit;
                                    int secondDecade = activity.secondDecade;
                                    int secondUnit = activity.secondUnit;
                                    // Until the flip view reports allClockReady, no digit is
                                    // pushed and its stored digits are not updated. The first tick
                                    // after it becomes ready therefore compares against the older
                                    // values.
                                    if (pageTurningView.allClockReady) {
                                        Boolean settingIs24Hour = null;
                                        ClockSettingsStore pageSetting = pageTurningView.getAppSetting();
                                        if (pageSetting != null) {
                                            settingIs24Hour = pageSetting.is24HourFormat();
                                        }
                                        // Without a setting the view falls back to the 24-hour format
                                        boolean is24Hour = settingIs24Hour == null ? true : settingIs24Hour;
                                        // The format from the setting, which defaults to 24-hour
                                        // when the view has no setting, is compared with the one
                                        // the hour-unit flip holds. Only hourUnitFlip is given the
                                        // format; the hour-decade flip is always given false.
                                        if (is24Hour != pageTurningView.hourUnitFlip.is24Hour) {
                                            // The hour format changed: every digit is set directly
                                            pageTurningView.hourDecadeFlip.setHourNumber(hourDecade, false);
                                            pageTurningView.hourUnitFlip.setHourNumber(hourUnit, is24Hour);
                                            pageTurningView.minuteDecadeFlip.setNumber(minuteDecade);
                                            pageTurningView.minuteUnitFlip.setNumber(minuteUnit);
                                            pageTurningView.secondDecadeFlip.setNumber(secondDecade);
                                            pageTurningView.secondUnitFlip.setNumber(secondUnit);
                                        } else {
                                            // Only the digits that changed are turned
                                            if (pageTurningView.getHourDecade() != hourDecade) {
                                                // The hour digits are pre-set only when the flip
                                                // view has a setting. Without one they turn from
                                                // whatever they last showed.
                                                if (pageTurningView.getAppSetting() != null) {
                                                    // Each changed digit is set to one below its new
                                                    // value and then turned one page, so the turn lands
                                                    // on the new value. For example, a minute unit going
                                                    // from 3 to 4 is set to 3 and turned. A digit
                                                    // wrapping to 0 is given -1 first.
                                                    pageTurningView.hourDecadeFlip.setHourNumber(hourDecade - 1, false);
                                                }
                                                pageTurningView.hourDecadeFlip.turnPage(1, true, false, is24Hour);
                                            }
                                            if (pageTurningView.getHourUnit() != hourUnit) {
                                                ClockSettingsStore unitSetting = pageTurningView.getAppSetting();
                                                if (unitSetting != null) {
                                                    pageTurningView.hourUnitFlip.setHourNumber(hourUnit - 1, unitSetting.is24HourFormat());
                                                }
                                                pageTurningView.hourUnitFlip.turnPage(1, true, false, is24Hour);
                                            }
                                            if (pageTurningView.getMinuteDecade() != minuteDecade) {
                                                pageTurningView.minuteDecadeFlip.setNumber(minuteDecade - 1);
                                                pageTurningView.minuteDecadeFlip.turnPage(1, true, false, is24Hour);
                                            }
                                            if (pageTurningView.getMinuteUnit() != minuteUnit) {
                                                pageTurningView.minuteUnitFlip.setNumber(minuteUnit - 1);
                                                pageTurningView.minuteUnitFlip.turnPage(1, true, false, is24Hour);
                                            }
                                            // Seconds are set directly with no turnPage call,
                                            // unlike hours and minutes.
                                            if (pageTurningView.getSecondDecade() != secondDecade) {
                                                pageTurningView.secondDecadeFlip.setNumber(secondDecade);
                                            }
                                            if (pageTurningView.getSecondUnit() != secondUnit) {
                                                pageTurningView.secondUnitFlip.setNumber(secondUnit);
                                            }
                                        }
                                        // The new digits are recorded after both paths, so the
                                        // next tick compares against them and its format check
                                        // uses the current state.
                                        pageTurningView.setHourDecade(hourDecade);
                                        pageTurningView.setHourUnit(hourUnit);
                                        pageTurningView.setMinuteDecade(minuteDecade);
                                        pageTurningView.setMinuteUnit(minuteUnit);
                                        pageTurningView.setSecondDecade(secondDecade);
                                        pageTurningView.setSecondUnit(secondUnit);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Outside clock mode the three parsed numbers go only to the theme view,
                        // and the digit fields keep their previous values.
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding != null) {
                            binding.themeManageView.setTime(Integer.parseInt(timeParts.get(0)), Integer.parseInt(timeParts.get(1)), Integer.parseInt(timeParts.get(2)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The period is judged from the hour part before any 12-hour conversion, so
                    // hours 0 to 11 are AM and 12 to 23 are PM; for example, 12 gives PM.
                    boolean isMorning = Integer.parseInt(timeParts.get(0)) < 12;
                    ClockSettingsStore appSetting = activity.appSetting;
                    if (appSetting != null) {
                        // The label is written to the info bar in both clock and theme mode. The
                        // localized-period setting chooses between the localized and English
                        // strings.
                        if (appSetting.isLocalizedPeriod()) {
                            periodLabel = activity.getString(isMorning ? R.string.time_am_cn : R.string.time_pm_cn);
                        } else {
                            periodLabel = activity.getString(isMorning ? R.string.time_am : R.string.time_pm);
                        }
                        Intrinsics.checkNotNullExpressionValue(periodLabel, "if (appSetting.isDisplay\u2026ng.time_pm)\n            }");
                        ClockActivityBinding binding = activity.viewBinding;
                        if (binding != null) {
                            binding.infoBar.amPmText.setText(periodLabel);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appSetting");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                ClockActivity activity = this.activity;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ordinal 1 shows a short network-error toast and 2 saves and plays the
                // background. Any other ordinal, including 0, does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Stays null when the success carries no background, which triggers the
                        // long network-error toast below.
                        Object applied = null;
                        ClockBackground background = (ClockBackground) resource.data;
                        if (background != null) {
                            // The background is serialized with the shared Moshi instance and
                            // stored under home_clock_background before it is shown.
                            SPUtils.getInstance().put("home_clock_background", new ClockBackgroundJsonAdapter(AppState.getMoshi()).toJson(background));
                            background.toString();
                            ClockActivityBinding binding = activity.viewBinding;
                            if (binding != null) {
                                // The video view is made visible, then plays the downloaded file
                                // from its local path.
                                binding.videoView.setVisibility(View.VISIBLE);
                                ClockActivityBinding playBinding = activity.viewBinding;
                                if (playBinding != null) {
                                    playBinding.videoView.playVideo(background.videoLocalUrl);
                                    // The view model receives only the video path; its other three
                                    // skin arguments are null.
                                    activity.getViewModel().updateSkin(null, null, null, background.videoLocalUrl);
                                    applied = Unit.INSTANCE;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        if (applied == null) {
                            ToastUtils.showLong(activity.getString(R.string.network_disconnected), new Object[0]);
                        }
                    }
                } else {
                    ToastUtils.showShort(activity.getString(R.string.network_disconnected), new Object[0]);
                }
                return;
            }
            default: {
                ClockActivity activity = this.activity;
                Skin skin = (Skin) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SPUtils.getInstance().getBoolean("current_is_theme");
                // The stored current_is_theme flag picks the skin type: font colour when the flag
                // is false or unset, unknown when it is true.
                if (!SPUtils.getInstance().getBoolean("current_is_theme")) {
                    activity.switchToClockSkin(BackgroundType.TYPE_FONT_COLOR);
                } else {
                    activity.switchToClockSkin(BackgroundType.TYPE_UNKNOWN);
                }
                return;
            }
        }
    }
}
