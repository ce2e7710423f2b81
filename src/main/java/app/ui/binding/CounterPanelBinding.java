/*
 * Binds the counter_panel layout: inflate builds the view tree and hands its root to bind, which
 * looks up ten child IDs in a fixed order. The binding is built only when every one of them is
 * found. Both inflate overloads end in bind, and a missing child stops the chain with an exception
 * naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.GlyphTextView;

/**
 * The microphone permission panel (layout counter_panel): the panel laid over the theme, its dB
 * sample value and the allow, deny and close buttons. Keeps eight of eleven views passed in; the
 * others exist only as constructor slots.
 */
public final class CounterPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final GlyphTextView tvDbValue;

  @NonNull
  public final TextView denyButton;

  /**
   * imageView1 is the 5th argument and imageView2 the 7th, with dbLineImage in between unstored, so
   * positions must match.
   */
  public CounterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout panelLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView closeButton, @NonNull ImageView imageView1, @NonNull ImageView dbLineImage,
      @NonNull ImageView imageView2, @NonNull TextView allowButton,
      @NonNull TextView unitText, @NonNull GlyphTextView tvDbValue, @NonNull TextView denyButton) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.closeButton = closeButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.allowButton = allowButton;
    this.tvDbValue = tvDbValue;
    this.denyButton = denyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no LayoutParams from a
    // container, and the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The inflater then returns the layout's
    // own root rather than the parent, which bind needs in order to cast it to ConstraintLayout,
    // while the parent still supplies LayoutParams for that root. Attaching is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.counter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterPanelBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check fails and control drops out of the
    // nested ifs it holds the first ID not found. For example, if cons_panel exists but
    // cons_container does not, the message names cons_container.
    int id = R.id.cons_panel;
    // findChildViewById searches the root's descendants, not the root itself, so each of these IDs
    // must sit below rootView.
    ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
    if (panelLayout != null) {
      id = R.id.cons_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = R.id.iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
          id = R.id.iv_db;
          ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
          if (imageView1 != null) {
            id = R.id.iv_db_line;
            ImageView dbLineImage = ViewBindings.findChildViewById(rootView, id);
            if (dbLineImage != null) {
              id = R.id.iv_db_hint;
              ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
              if (imageView2 != null) {
                id = R.id.tv_allow;
                TextView allowButton = ViewBindings.findChildViewById(rootView, id);
                if (allowButton != null) {
                  id = R.id.tv_db_unit;
                  TextView unitText = ViewBindings.findChildViewById(rootView, id);
                  if (unitText != null) {
                    id = R.id.tv_db_value;
                    GlyphTextView tvDbValue = ViewBindings.findChildViewById(rootView, id);
                    if (tvDbValue != null) {
                      id = R.id.tv_deny;
                      TextView denyButton = ViewBindings.findChildViewById(rootView, id);
                      if (denyButton != null) {
                        // The cast requires rootView itself to be a ConstraintLayout; any other
                        // root type throws ClassCastException here even when all ten children were
                        // found.
                        return new CounterPanelBinding((ConstraintLayout) rootView, panelLayout,
                            container, closeButton, imageView1, dbLineImage, imageView2,
                            allowButton, unitText, tvDbValue, denyButton);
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
    // getResourceName returns the full name in package:type/entry form, so a missing deny button
    // gives a name ending in id/tv_deny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
