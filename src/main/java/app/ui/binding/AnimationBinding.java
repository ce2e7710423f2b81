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

    public AnimationBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieAnimationView2, @NonNull RecyclerView recyclerView2, @NonNull GlyphTextView digitalTextView2, @NonNull GlyphTextView digitalTextView22, @NonNull GlyphTextView digitalTextView23, @NonNull ViewPager2 viewPager2, @NonNull ViewPager2 viewPager22, @NonNull ViewPager2 viewPager23, @NonNull ViewPager2 viewPager24) {
        this.rootView = rootView2;
        this.layout = constraintLayout3;
        this.animationView = lottieAnimationView2;
        this.recyclerView = recyclerView2;
        this.digitalView = digitalTextView22;
        this.firstPager = viewPager2;
        this.secondPager = viewPager22;
        this.thirdPager = viewPager23;
        this.fourthPager = viewPager24;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
