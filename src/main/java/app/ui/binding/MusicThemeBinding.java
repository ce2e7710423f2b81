package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.PlayMusicVideoView;
import com.dravabex.shizhong.ui.view.theme.ThemeManageView;

/**
 * Binding for a layout whose root is a ConstraintLayout holding a video view, an image and a theme
 * manager; all three are required and never null.
 */
public final class MusicThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayMusicVideoView playMusicVideoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ThemeManageView themeManageView;

  /**
   * Callers must pass views in this exact order, since playMusicVideoView and themeManageView are
   * different types but nothing else checks the order.
   */
  public MusicThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayMusicVideoView playMusicVideoView, @NonNull ImageView imageView,
      @NonNull ThemeManageView themeManageView) {
    this.rootView = rootView;
    this.playMusicVideoView = playMusicVideoView;
    this.imageView = imageView;
    this.themeManageView = themeManageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
