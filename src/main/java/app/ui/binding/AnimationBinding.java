/*
 * Holds typed references to the views of one layout: a ConstraintLayout root, an inner layout, a
 * LottieAnimationView, a GlyphTextView, four ViewPager2 pagers and a RecyclerView. There is no
 * inflate or bind method here, so the caller finds the views itself and passes them to the
 * constructor. getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dravabex.shizhong.ui.view.GlyphTextView;

public final class AnimationBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final GlyphTextView digitalView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ViewPager2 firstPager;
    @NonNull
    public final ViewPager2 secondPager;
    @NonNull
    public final ViewPager2 thirdPager;
    @NonNull
    public final ViewPager2 fourthPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Position in the argument list decides which view each field gets. The third ConstraintLayout
     * after rootView becomes layout, the second LottieAnimationView becomes animationView, and the
     * middle GlyphTextView becomes digitalView. The four pagers map in order, so reordering
     * arguments silently rebinds fields.
     */
    public AnimationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView, @NonNull GlyphTextView digitalTextView2, @NonNull GlyphTextView digitalView, @NonNull GlyphTextView digitalTextView23, @NonNull ViewPager2 firstPager, @NonNull ViewPager2 secondPager, @NonNull ViewPager2 thirdPager, @NonNull ViewPager2 fourthPager) {
        this.rootView = rootView;
        this.layout = layout;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.digitalView = digitalView;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.thirdPager = thirdPager;
        this.fourthPager = fourthPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
