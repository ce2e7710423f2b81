/*
 * Holds the pixel theme's views as final fields, each set once by the constructor, which only
 * stores them. It has no inflate or lookup of its own, so whoever builds it must pass every view,
 * none of them null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dravabex.shizhong.ui.view.GlyphTextView;

/**
 * The pixel theme (layout theme_pixel_view), bound by ThemePixelView itself: the scene layouts, the
 * coin and runner animations, the weekday row, the seconds and the four digit pagers. content is
 * the runner's box, which the swing and the jump move under the digit that rolls.
 */
public final class ThemePixelViewBinding implements ViewBinding {
  /**
   * This is the view getRoot returns, not rootView or rootView1, which are passed as separate
   * parameters.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final LottieAnimationView lav2;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final GlyphTextView tvDot;

  @NonNull
  public final GlyphTextView tvSecond;

  @NonNull
  public final GlyphTextView tvTimes;

  @NonNull
  public final ViewPager2 viewPagerHourDecade;

  @NonNull
  public final ViewPager2 viewPagerHourUnit;

  @NonNull
  public final ViewPager2 viewPagerMinuteDecade;

  @NonNull
  public final ViewPager2 viewPagerMinuteUnit;

  /**
   * Parameters follow field order. root, rootView, rootView1 and content share one type, as do the
   * two animation views and the four pagers, so swapping two of them still compiles but binds the
   * wrong view.
   */
  public ThemePixelViewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView1, @NonNull ImageView iv,
      @NonNull ConstraintLayout content, @NonNull LottieAnimationView lav,
      @NonNull LottieAnimationView lav2, @NonNull RecyclerView rvWeek,
      @NonNull GlyphTextView tvDot, @NonNull GlyphTextView tvSecond,
      @NonNull GlyphTextView tvTimes, @NonNull ViewPager2 viewPagerHourDecade,
      @NonNull ViewPager2 viewPagerHourUnit, @NonNull ViewPager2 viewPagerMinuteDecade,
      @NonNull ViewPager2 viewPagerMinuteUnit) {
    this.root = root;
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.iv = iv;
    this.content = content;
    this.lav = lav;
    this.lav2 = lav2;
    this.rvWeek = rvWeek;
    this.tvDot = tvDot;
    this.tvSecond = tvSecond;
    this.tvTimes = tvTimes;
    this.viewPagerHourDecade = viewPagerHourDecade;
    this.viewPagerHourUnit = viewPagerHourUnit;
    this.viewPagerMinuteDecade = viewPagerMinuteDecade;
    this.viewPagerMinuteUnit = viewPagerMinuteUnit;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
