/*
 * Holds a root ConstraintLayout with a music video player view, a cover image and a theme view. It
 * has no inflate or bind method, so the caller supplies all four views to the constructor; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.PlayMusicVideoView;
import com.dravabex.shizhong.ui.view.theme.ThemeManageView;

public final class MusicThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayMusicVideoView videoPlayer;

  @NonNull
  public final ImageView themeCover;

  @NonNull
  public final ThemeManageView themeView;

  /**
   * Callers must pass views in this exact order, since videoPlayer and themeView are
   * different types but nothing else checks the order.
   */
  public MusicThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayMusicVideoView videoPlayer, @NonNull ImageView themeCover,
      @NonNull ThemeManageView themeView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.themeCover = themeCover;
    this.themeView = themeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
