package com.dravabex.shizhong.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * One card of the page-turning clock: a digit drawn by a GlyphTextView on the card background.
 * turnPage moves the digit on and flips the card over to show it. Numbers are kept as given and
 * shown modulo 10, so a card set to one below 0 shows 9 until it turns to 0.
 */
public class FlipLayout extends FrameLayout {
    private static final long HALF_FLIP_DURATION = 150L;

    /** The hour format of the number last set with setHourNumber or turnPage. */
    public boolean is24Hour = true;

    private final GlyphTextView digitView;
    private String flipTextType;
    private int flipTextColor = Color.WHITE;
    private int textPadding;
    private Drawable flipTextBackground;
    private int number;
    private ObjectAnimator flipAnimator;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        digitView = new GlyphTextView(context);
        addView(digitView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        digitView.setTextColor(flipTextColor);
        // A new card shows 0 before any number is set.
        showNumber();
    }

    public String getFlipTextType() {
        return flipTextType;
    }

    /** The glyph font of the digit (a skin's fontFamily). */
    public void setFlipTextType(String flipTextType) {
        this.flipTextType = flipTextType;
        // A null font keeps the current typeface, though the field records null.
        if (flipTextType != null) {
            digitView.setTypeface(flipTextType);
        }
    }

    public int getFlipTextColor() {
        return flipTextColor;
    }

    public void setFlipTextColor(int flipTextColor) {
        this.flipTextColor = flipTextColor;
        digitView.setTextColor(flipTextColor);
    }

    public int getTextPadding() {
        return textPadding;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        digitView.setTextPadding(textPadding);
    }

    public Drawable getFlipTextBackground() {
        return flipTextBackground;
    }

    /** The card picture drawn behind the digit. */
    public void setFlipTextBackground(Drawable flipTextBackground) {
        this.flipTextBackground = flipTextBackground;
        digitView.setBackground(flipTextBackground);
    }

    public int getNumber() {
        return number;
    }

    /** Shows the number at once, with no turn. */
    public void setNumber(int number) {
        this.number = number;
        showNumber();
    }

    /** Shows an hour digit at once and records the hour format it belongs to. */
    public void setHourNumber(int number, boolean is24Hour) {
        this.is24Hour = is24Hour;
        setNumber(number);
    }

    /**
     * Moves the number on by pages (back when reverse is set) and shows it; animated, the card
     * folds away and unfolds with the new digit.
     */
    public void turnPage(int pages, boolean animated, boolean reverse, boolean is24Hour) {
        this.is24Hour = is24Hour;
        // Not wrapped here: 0 turned back by 1 is −1, which shows 9.
        number += reverse ? -pages : pages;
        // A turn in progress is cut short. A cancelled fold's end listener still shows the digit,
        // flat at rotation 0.
        if (flipAnimator != null) {
            flipAnimator.cancel();
            flipAnimator = null;
        }
        if (!animated) {
            digitView.setRotationX(0f);
            showNumber();
            return;
        }
        // Each half takes 150 ms. The card folds to 90° (−90° in reverse), the digit changes while
        // it is edge-on, and it unfolds from the other side back to 0.
        ObjectAnimator fold = ObjectAnimator.ofFloat(digitView, "rotationX", 0f, reverse ? -90f : 90f);
        fold.setDuration(HALF_FLIP_DURATION);
        fold.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on cancel as well, so the new digit shows even when the turn is cut short.
                showNumber();
                if (cancelled) {
                    digitView.setRotationX(0f);
                    return;
                }
                ObjectAnimator unfold = ObjectAnimator.ofFloat(digitView, "rotationX", reverse ? 90f : -90f, 0f);
                unfold.setDuration(HALF_FLIP_DURATION);
                // Kept so that a following turn can cancel the unfold.
                flipAnimator = unfold;
                unfold.start();
            }
        });
        flipAnimator = fold;
        fold.start();
    }

    private void showNumber() {
        // Java's % keeps the sign, so −1 % 10 is −1. Adding 10 and taking % 10 again gives 9,
        // keeping the digit in 0–9.
        digitView.setText(String.valueOf(((number % 10) + 10) % 10));
    }
}
