/*
 * Gives the clock screen typed access to its views, so callers read fields instead of searching
 * the view tree. Either inflate overload builds the clock_activity layout and passes its root to
 * bind. bind looks up twenty-two views one ID at a time, nesting each lookup inside the success of
 * the one before it, and calls the private constructor only when all of them are found. The info
 * bar is not a view field but a nested ClockInfoBarBinding, made from the layout_clock view during
 * the same pass. Apart from the final view references, an instance holds no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.ClockDigitalView;
import com.dravabex.shizhong.ui.view.ClockPageTurningView;
import com.dravabex.shizhong.ui.view.PlayMusicVideoView;
import com.dravabex.shizhong.ui.view.theme.ThemeManageView;

/**
 * Views of the clock screen (layout clock_activity). From back to front: the background colour,
 * photo and video, the full-screen theme, the clock (digital or page-turning) with its text line
 * and info bar, the control overlay with the buttons, the first-launch hint and the brightness
 * panel.
 */
public final class ClockActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout; bind
   * guarantees that type by casting the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so R.id.view_bg may be any view class in the layout; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View backgroundLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PlayMusicVideoView videoView;

  @NonNull
  public final ThemeManageView themeManageView;

  @NonNull
  public final FrameLayout clockContainer;

  @NonNull
  public final ClockDigitalView digitalClock;

  @NonNull
  public final ClockPageTurningView pageTurningClock;

  @NonNull
  public final TextView tvClockText;

  /**
   * A nested binding rather than a view: its root is the view with R.id.layout_clock, and the info
   * bar's texts and battery are reached through its fields.
   */
  @NonNull
  public final ClockInfoBarBinding infoBar;

  @NonNull
  public final ConstraintLayout controlOverlay;

  /**
   * Bound to R.id.iv_add_clock_text. This and the buttons below are TextViews even where their IDs
   * begin with iv, and the field names do not follow the IDs, so match them by ID when editing the
   * layout.
   */
  @NonNull
  public final TextView topLeftButton;

  @NonNull
  public final TextView indicatorText;

  /**
   * Bound to R.id.iv_settings, while settingsButton below is bound to R.id.iv_stop_watch.
   */
  @NonNull
  public final TextView topRightButton;

  @NonNull
  public final TextView settingsButton;

  /**
   * Bound to R.id.iv_style.
   */
  @NonNull
  public final TextView modeButton;

  /**
   * Bound to R.id.iv_white_noise.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Bound to R.id.iv_float_window.
   */
  @NonNull
  public final TextView soundButton;

  @NonNull
  public final TextView firstLaunchHint;

  /**
   * Bound to R.id.constraintLayout_brightness_voice. The icon and both progress bars below are
   * looked up from the root, not from this panel, so they only need to exist somewhere in the
   * tree.
   */
  @NonNull
  public final ConstraintLayout brightnessPanel;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final ProgressBar brightnessBar;

  /**
   * Bound to R.id.progress_voice.
   */
  @NonNull
  public final ProgressBar volumeBar;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view that was
   * found. The parameter order must stay in step with the single call in bind: several neighbours
   * share the TextView type, so a swap would still compile.
   */
  private ClockActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundLayout, @NonNull ImageView backgroundImage,
      @NonNull PlayMusicVideoView videoView, @NonNull ThemeManageView themeManageView,
      @NonNull FrameLayout clockContainer, @NonNull ClockDigitalView digitalClock,
      @NonNull ClockPageTurningView pageTurningClock, @NonNull TextView tvClockText,
      @NonNull ClockInfoBarBinding infoBar, @NonNull ConstraintLayout controlOverlay,
      @NonNull TextView topLeftButton, @NonNull TextView indicatorText,
      @NonNull TextView topRightButton, @NonNull TextView settingsButton,
      @NonNull TextView modeButton, @NonNull TextView shareButton,
      @NonNull TextView soundButton, @NonNull TextView firstLaunchHint,
      @NonNull ConstraintLayout brightnessPanel, @NonNull ImageView brightnessIcon,
      @NonNull ProgressBar brightnessBar, @NonNull ProgressBar volumeBar) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.backgroundImage = backgroundImage;
    this.videoView = videoView;
    this.themeManageView = themeManageView;
    this.clockContainer = clockContainer;
    this.digitalClock = digitalClock;
    this.pageTurningClock = pageTurningClock;
    this.tvClockText = tvClockText;
    this.infoBar = infoBar;
    this.controlOverlay = controlOverlay;
    this.topLeftButton = topLeftButton;
    this.indicatorText = indicatorText;
    this.topRightButton = topRightButton;
    this.settingsButton = settingsButton;
    this.modeButton = modeButton;
    this.shareButton = shareButton;
    this.soundButton = soundButton;
    this.firstLaunchHint = firstLaunchHint;
    this.brightnessPanel = brightnessPanel;
    this.brightnessIcon = brightnessIcon;
    this.brightnessBar = brightnessBar;
    this.volumeBar = volumeBar;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the XML root have no parent to resolve
   * against and the root is not attached anywhere.
   */
  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent; parent, when given, only supplies the layout params.
    View root = inflater.inflate(R.layout.clock_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent, so a missing view makes bind
    // throw after the add has happened.
    return bind(root);
  }

  /**
   * Finds every view under rootView; a missing one fails with its resource name, as generated
   * view binding code does.
   */
  @NonNull
  public static ClockActivityBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a failed lookup falls through with that ID. For
    // example, if tv_text is absent, the seven views found before it are dropped and the message
    // names tv_text.
    int id = R.id.view_bg;
    View backgroundLayout = ViewBindings.findChildViewById(rootView, id);
    if (backgroundLayout != null) {
      id = R.id.iv_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage != null) {
        id = R.id.play_music_video;
        PlayMusicVideoView videoView = ViewBindings.findChildViewById(rootView, id);
        if (videoView != null) {
          id = R.id.theme_view;
          ThemeManageView themeManageView = ViewBindings.findChildViewById(rootView, id);
          if (themeManageView != null) {
            id = R.id.container_clock;
            FrameLayout clockContainer = ViewBindings.findChildViewById(rootView, id);
            if (clockContainer != null) {
              id = R.id.clock_digital;
              ClockDigitalView digitalClock = ViewBindings.findChildViewById(rootView, id);
              if (digitalClock != null) {
                id = R.id.clock_page_turn;
                ClockPageTurningView pageTurningClock = ViewBindings.findChildViewById(rootView, id);
                if (pageTurningClock != null) {
                  id = R.id.tv_text;
                  TextView tvClockText = ViewBindings.findChildViewById(rootView, id);
                  if (tvClockText != null) {
                    id = R.id.layout_clock;
                    // Only the layout_clock view itself is checked here; its children are checked
                    // by ClockInfoBarBinding.bind on the next line.
                    View infoBarView = ViewBindings.findChildViewById(rootView, id);
                    if (infoBarView != null) {
                      // Throws its own NullPointerException naming the missing child, so a fault
                      // inside the info bar surfaces with that child's ID rather than
                      // layout_clock, and the lookups after this line are never reached.
                      ClockInfoBarBinding infoBar = ClockInfoBarBinding.bind(infoBarView);
                      id = R.id.control_overlay;
                      ConstraintLayout controlOverlay = ViewBindings.findChildViewById(rootView, id);
                      if (controlOverlay != null) {
                        id = R.id.iv_add_clock_text;
                        TextView topLeftButton = ViewBindings.findChildViewById(rootView, id);
                        if (topLeftButton != null) {
                          id = R.id.tv_indicator;
                          TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
                          if (indicatorText != null) {
                            id = R.id.iv_settings;
                            TextView topRightButton = ViewBindings.findChildViewById(rootView, id);
                            if (topRightButton != null) {
                              id = R.id.iv_stop_watch;
                              TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
                              if (settingsButton != null) {
                                id = R.id.iv_style;
                                TextView modeButton = ViewBindings.findChildViewById(rootView, id);
                                if (modeButton != null) {
                                  id = R.id.iv_white_noise;
                                  TextView shareButton = ViewBindings.findChildViewById(rootView, id);
                                  if (shareButton != null) {
                                    id = R.id.iv_float_window;
                                    TextView soundButton = ViewBindings.findChildViewById(rootView, id);
                                    if (soundButton != null) {
                                      id = R.id.tv_first_launch_hint;
                                      TextView firstLaunchHint = ViewBindings.findChildViewById(rootView, id);
                                      if (firstLaunchHint != null) {
                                        id = R.id.constraintLayout_brightness_voice;
                                        ConstraintLayout brightnessPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (brightnessPanel != null) {
                                          id = R.id.iv_brightness_voice;
                                          ImageView brightnessIcon = ViewBindings.findChildViewById(rootView, id);
                                          if (brightnessIcon != null) {
                                            id = R.id.progress_brightness;
                                            ProgressBar brightnessBar = ViewBindings.findChildViewById(rootView, id);
                                            if (brightnessBar != null) {
                                              id = R.id.progress_voice;
                                              ProgressBar volumeBar = ViewBindings.findChildViewById(rootView, id);
                                              if (volumeBar != null) {
                                                // Reached only after all twenty-two lookups succeed;
                                                // the cast throws ClassCastException if the root
                                                // passed in is not a ConstraintLayout.
                                                return new ClockActivityBinding((ConstraintLayout) rootView,
                                                    backgroundLayout, backgroundImage, videoView,
                                                    themeManageView, clockContainer, digitalClock,
                                                    pageTurningClock, tvClockText, infoBar,
                                                    controlOverlay, topLeftButton, indicatorText,
                                                    topRightButton, settingsButton, modeButton,
                                                    shareButton, soundButton, firstLaunchHint,
                                                    brightnessPanel, brightnessIcon, brightnessBar,
                                                    volumeBar);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception at bind time instead of a binding with a null field, which is what
    // lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
