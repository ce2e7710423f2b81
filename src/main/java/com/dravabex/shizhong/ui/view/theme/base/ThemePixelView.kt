/*
 * Drives a pixel-art clock face: four vertical pagers show the hour and minute digits, and a week
 * row steps its highlight to the current weekday. Two looping Lottie animations and a background
 * image fill the scene. Construction inflates the layout, wires the adapters and starts the
 * week-row ticker on the shared frameHandler; setWeekDay then decides where that ticker stops. The
 * first setTime rolls every digit pager into place with rollPager and slides the person animation
 * back on screen, and calls during the roughly three-second intro return early. After that, each
 * second 57 starts a swing-and-return AnimatorSet and schedules a DigitRollTask, and while
 * animationStarted is set the pagers are left to those animations instead of being set directly.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.clock.adapter.DigitalTextAdapter
import app.clock.adapter.InfiniteNumberAdapter
import app.theme.animation.DigitRollTask
import app.theme.animation.PixelViewTranslationYListener
import app.theme.animation.ThemePixelAnimatorListener
import app.theme.animation.ThemeViewAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.ui.view.GlyphTextView
import app.clock.OptionLists
import databinding.ThemePixelViewBinding
import util.DigitExtractor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Locale

/**
 * Holds two groups of state: the week-row ticker (frameIndex, cycleCount, stopIndex) and the
 * minute-change animation (swingAnimator, returnAnimator, swingOffset, animationStarted).
 * introPending gates the setTime paths that use them.
 */
class ThemePixelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseThemeView(context, attrs, defStyleAttr) {
    @JvmField
    val binding: ThemePixelViewBinding
    private val weekAdapter: DigitalTextAdapter by lazy { DigitalTextAdapter() }
    /**
     * There are 100 ms between highlight steps, so one eight-step pass of the week row takes 800
     * ms.
     */
    @JvmField
    val frameDelay = 100L
    /**
     * The swing half of the second-57 set runs 1000 ms and the return half twice that, so the
     * whole set takes 3000 ms.
     */
    private val swingDuration = 1000L
    @JvmField
    val rollDuration = 500L

    /**
     * Pixel distances for the second-57 animations, filled from dp values at the end of init. 50
     * dp is used for the return bounce; 87, 234 or 321 dp is used for the swing, depending on
     * which digits are about to change.
     */
    private var shiftSmall = 0f
    private var shiftMedium = 0f
    private var shiftLarge = 0f
    private var shiftWide = 0f

    /**
     * frameIndex runs 0..7, cycleCount counts wrapped passes, and stopIndex is the week-row index
     * the ticker settles on.
     */
    private var frameIndex = 0
    private var cycleCount = 0
    private var stopIndex = 0
    /**
     * Stays true until a clearing runnable posted by setTime fires about three seconds later, or
     * until endIntro is called.
     */
    private var introPending = true

    // Steps the highlight through the week row; after two full passes it stops just past the current weekday.
    private val frameTicker: Runnable = object : Runnable {
        override fun run() {
            setFrame(frameIndex)
            frameIndex++
            if (frameIndex > 7) {
                frameIndex = 0
                cycleCount++
            }
            // The ticker stops after the call that selected stopIndex in the third pass. With
            // stopIndex 3 there are 8 + 8 + 4 = 20 setFrame calls, the last about 1.9 s after the
            // first. stopIndex is read on every run, so setWeekDay only needs to land before the
            // third pass starts at about 1.6 s.
            if (cycleCount >= 2 && frameIndex == stopIndex + 1) {
                frameHandler.removeCallbacks(this)
            } else {
                // frameHandler lives in the companion, so every instance posts to the same
                // Handler. removeCallbacks(this) drops only this instance's ticker.
                frameHandler.postDelayed(this, frameDelay)
            }
        }
    }

    init {
        // The layout is inflated with attachToRoot false and then added, so inflatedView is the
        // layout's own root, which is cast to ConstraintLayout below.
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.theme_pixel_view, this, false)
        addView(inflatedView)
        // Each required child is looked up by id. A missing one throws through missingView instead
        // of leaving a null binding field.
        val rootView: ConstraintLayout = ViewBindings
            .findChildViewById<ConstraintLayout>(inflatedView, R.id.rootView)
            ?: missingView(inflatedView, R.id.rootView)
        val rootView1: ConstraintLayout = ViewBindings
            .findChildViewById<ConstraintLayout>(inflatedView, R.id.rootView1)
            ?: missingView(inflatedView, R.id.rootView1)
        val iv: ImageView = ViewBindings
            .findChildViewById<ImageView>(inflatedView, R.id.iv)
            ?: missingView(inflatedView, R.id.iv)
        val root = inflatedView as ConstraintLayout
        val content: ConstraintLayout = ViewBindings
            .findChildViewById<ConstraintLayout>(inflatedView, R.id.content)
            ?: missingView(inflatedView, R.id.content)
        val lav: LottieAnimationView = ViewBindings
            .findChildViewById<LottieAnimationView>(inflatedView, R.id.lav)
            ?: missingView(inflatedView, R.id.lav)
        val lav2: LottieAnimationView = ViewBindings
            .findChildViewById<LottieAnimationView>(inflatedView, R.id.lav2)
            ?: missingView(inflatedView, R.id.lav2)
        val rvWeek: RecyclerView = ViewBindings
            .findChildViewById<RecyclerView>(inflatedView, R.id.rvWeek)
            ?: missingView(inflatedView, R.id.rvWeek)
        val tvDot: GlyphTextView = ViewBindings
            .findChildViewById<GlyphTextView>(inflatedView, R.id.tvDot)
            ?: missingView(inflatedView, R.id.tvDot)
        val tvSecond: GlyphTextView = ViewBindings
            .findChildViewById<GlyphTextView>(inflatedView, R.id.tvSecond)
            ?: missingView(inflatedView, R.id.tvSecond)
        val tvTimes: GlyphTextView = ViewBindings
            .findChildViewById<GlyphTextView>(inflatedView, R.id.tvTimes)
            ?: missingView(inflatedView, R.id.tvTimes)
        val viewPagerHourDecade: ViewPager2 = ViewBindings
            .findChildViewById<ViewPager2>(inflatedView, R.id.viewPagerHourDecade)
            ?: missingView(inflatedView, R.id.viewPagerHourDecade)
        val viewPagerHourUnit: ViewPager2 = ViewBindings
            .findChildViewById<ViewPager2>(inflatedView, R.id.viewPagerHourUnit)
            ?: missingView(inflatedView, R.id.viewPagerHourUnit)
        val viewPagerMinuteDecade: ViewPager2 = ViewBindings
            .findChildViewById<ViewPager2>(inflatedView, R.id.viewPagerMinuteDecade)
            ?: missingView(inflatedView, R.id.viewPagerMinuteDecade)
        val viewPagerMinuteUnit: ViewPager2 = ViewBindings
            .findChildViewById<ViewPager2>(inflatedView, R.id.viewPagerMinuteUnit)
            ?: missingView(inflatedView, R.id.viewPagerMinuteUnit)

        binding = ThemePixelViewBinding(
            root,
            rootView,
            rootView1,
            iv,
            content,
            lav,
            lav2,
            rvWeek,
            tvDot,
            tvSecond,
            tvTimes,
            viewPagerHourDecade,
            viewPagerHourUnit,
            viewPagerMinuteDecade,
            viewPagerMinuteUnit
        )

        binding.tvDot.setTypeface("theme_pixel_font")
        binding.tvTimes.setTypeface("theme_pixel_font")
        binding.tvSecond.setTypeface("theme_pixel_second_font")
        binding.tvDot.setText(":")
        binding.tvTimes.setText("x")

        Glide.with(context)
            .asBitmap()
            .load("file:///android_asset/themes/theme_pixel/image_1.png")
            .into(binding.iv)

        binding.lav.setImageAssetsFolder("themes/theme_pixel/coin/images")
        binding.lav.setAnimation("themes/theme_pixel/coin/data.json")
        binding.lav.setRepeatCount(LottieDrawable.INFINITE)
        binding.lav.setRepeatMode(LottieDrawable.RESTART)
        binding.lav.playAnimation()

        binding.lav2.setImageAssetsFolder("themes/theme_pixel/person/images")
        binding.lav2.setAnimation("themes/theme_pixel/person/data.json")
        binding.lav2.setRepeatCount(LottieDrawable.INFINITE)
        binding.lav2.setRepeatMode(LottieDrawable.RESTART)
        binding.lav2.playAnimation()

        // A 2 ms move to translationX 1000 puts the person animation off to the right almost at
        // once, so the first setTime can slide it back to 0 over two seconds.
        val personAnimator = ObjectAnimator.ofFloat(binding.lav2, "translationX", 0f, 1000f)
        personAnimator.duration = 2L
        personAnimator.start()

        // The week row scrolls horizontally. Its items come from OptionLists.weekdays, set below,
        // and setFrame highlights one by position.
        binding.rvWeek.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeek.adapter = weekAdapter

        // All four digit pagers page vertically, so rollPager's default drag distance is one pager
        // height per item.
        binding.viewPagerMinuteDecade.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPagerMinuteUnit.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPagerHourDecade.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPagerHourUnit.orientation = ViewPager2.ORIENTATION_VERTICAL

        // Each pager gets its own adapter instance, and each cast reaches setList on the adapter
        // just assigned.
        binding.viewPagerMinuteUnit.adapter = InfiniteNumberAdapter()
        (binding.viewPagerMinuteUnit.adapter as InfiniteNumberAdapter).setList(OptionLists.tenIndexes)

        binding.viewPagerMinuteDecade.adapter = InfiniteNumberAdapter()
        (binding.viewPagerMinuteDecade.adapter as InfiniteNumberAdapter).setList(OptionLists.sixIndexes)

        binding.viewPagerHourDecade.adapter = InfiniteNumberAdapter()
        (binding.viewPagerHourDecade.adapter as InfiniteNumberAdapter).setList(OptionLists.tripleIndexes)

        binding.viewPagerHourUnit.adapter = InfiniteNumberAdapter()
        (binding.viewPagerHourUnit.adapter as InfiniteNumberAdapter).setList(OptionLists.tenIndexes)

        weekAdapter.setList(OptionLists.weekdays)

        // The first highlight step runs synchronously here while stopIndex is still 0. Later steps
        // follow on frameHandler every frameDelay ms.
        frameTicker.run()
        // SizeUtils.dp2px scales by display density; for example, at density 2.0, 50 dp gives 100
        // px.
        shiftSmall = SizeUtils.dp2px(50f).toFloat()
        shiftMedium = SizeUtils.dp2px(87f).toFloat()
        shiftLarge = SizeUtils.dp2px(321f).toFloat()
        shiftWide = SizeUtils.dp2px(234f).toFloat()
    }

    // Mirrors the generated binding's failure when a required child view is absent.
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setFrame(index: Int) {
        // Both the old and the new positions are notified, so the old item loses its highlight and
        // the new one gains it. When index equals the previous selection, the same item is rebound
        // twice.
        val previous = weekAdapter.selectedPosition
        weekAdapter.selectedPosition = index
        weekAdapter.notifyItemChanged(previous)
        weekAdapter.notifyItemChanged(weekAdapter.selectedPosition)
    }

    override fun setTheme(theme: ClockTheme, temperature: String?) {
        // A background image takes precedence over a background color. With neither set, the
        // current background stays. The image name is resolved inside the theme_pixel asset
        // folder.
        if (!theme.backgroundImage.isNullOrEmpty()) {
            val imageUrl = "file:///android_asset/themes/theme_pixel/" + theme.backgroundImage
            val requestBuilder = Glide.with(this).load(imageUrl)
            // The target sets rootView1's background only when loading succeeds. onLoadCleared
            // leaves the last drawable in place.
            requestBuilder.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.rootView1.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else if (!theme.backgroundColor.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as anything other than #RRGGBB, #AARRGGBB or a known color name.
            binding.rootView1.setBackgroundColor(Color.parseColor(theme.backgroundColor))
        }
    }

    /**
     * Both start at -1 and are only assigned on the first setTime, so they act as first-call
     * markers and do not track the current time.
     */
    private var hourValue = -1
    private var minuteValue = -1
    /**
     * Set whenever a second-57 animation is launched. While it is true, setTime stops setting
     * pagers directly, and this class never clears it itself.
     */
    var animationStarted = false


    override fun setTime(hour: Int, minute: Int, second: Int) {
        // Seconds are updated on every call, before any early return.
        binding.tvSecond.setText(second)
        if (hourValue == -1) {
            hourValue = hour
            setHourEnterAnim(hour)
            val personAnimator = ObjectAnimator.ofFloat(binding.lav2, "translationX", 1000f, 0f)
            personAnimator.duration = 2000L
            personAnimator.start()
        }
        if (minuteValue == -1) {
            minuteValue = minute
            setMinuteEnterAnim(minute)
        }

        // Each call during the intro posts another clearing runnable, so the intro ends about
        // three seconds after the first call. Until then, the second-57 animation and the direct
        // pager updates are skipped.
        if (introPending) {
            binding.tvSecond.postDelayed({
                introPending = false
            }, 3000L)
            return
        }

        // Fires once per minute, three seconds before the minute changes. The offset grows with
        // how many digits will change: 09:59 or 19:59 gives shiftLarge; another x:59 such as 12:59
        // gives shiftWide; a minute ending in 9 such as 10:29 gives shiftMedium; anything else
        // gives 0.
        if (second == 57) {
            val hourLast = hour % 10
            val animationOffset: Float = when {
                hourLast == 9 && minute == 59 -> shiftLarge
                minute == 59 && hourLast != 9 -> shiftWide
                minute % 10 == 9 && minute != 59 -> shiftMedium
                else -> 0f
            }
            // ofFloat reads the old swingOffset before apply stores the new target, so the swing
            // runs from the previous target to the new one. swingOffset starts at 0 and only
            // receives targets computed here, so it is never positive and the target works out as
            // -animationOffset. For example, at 12:59:57 after a 12:49 swing, it runs from
            // -shiftMedium to -shiftWide.
            swingTarget = if (swingOffset > 0f) animationOffset else -animationOffset
            swingAnimator = ValueAnimator.ofFloat(swingOffset, swingTarget).apply {
                swingOffset = swingTarget
                this.interpolator = LinearInterpolator()
            }.also { it.duration = swingDuration }
            swingAnimator?.addUpdateListener(ThemeViewAnimatorListener(this))
            // Runs out to -shiftSmall and back to 0 over 2000 ms, easing at both ends.
            returnAnimator = ValueAnimator.ofFloat(0f, -shiftSmall, 0f).apply {
                this.interpolator = AccelerateDecelerateInterpolator()
            }.also { it.duration = 2 * swingDuration }
            returnAnimator?.addUpdateListener(PixelViewTranslationYListener(this))

            // playSequentially starts the return only after the 1000 ms swing ends. The listener
            // is attached just after start().
            AnimatorSet().apply {
                this.playSequentially(swingAnimator, returnAnimator)
                this.start()
                this.addListener(ThemePixelAnimatorListener(this@ThemePixelView))
            }
            // Posted 2500 ms later, which falls inside the return half (1000 to 3000 ms).
            binding.lav2.postDelayed(DigitRollTask(minute, hour, this@ThemePixelView), 2500L)
            animationStarted = true
        }

        if (animationStarted) {
            return
        }

        // Direct updates jump without smooth scrolling and skip any pager in a fake drag, so a
        // running rollPager is not cut off. Minutes split into decimal digits: 7 becomes decade 0
        // and unit 7; 47 becomes decade 4 and unit 7.
        if (minute < 10) {
            if (!binding.viewPagerMinuteUnit.isFakeDragging) {
                binding.viewPagerMinuteUnit.setCurrentItem(minute, false)
            }
            if (!binding.viewPagerMinuteDecade.isFakeDragging) {
                binding.viewPagerMinuteDecade.setCurrentItem(0, false)
            }
        } else {
            val minuteString = minute.toString()
            if (!binding.viewPagerMinuteUnit.isFakeDragging) {
                binding.viewPagerMinuteUnit.setCurrentItem(minuteString[1].toString().toInt(), false)
            }
            if (!binding.viewPagerMinuteDecade.isFakeDragging) {
                binding.viewPagerMinuteDecade.setCurrentItem(minuteString[0].toString().toInt(), false)
            }
        }

        // Hours use the same split: 9 becomes 0 and 9; 21 becomes 2 and 1.
        if (hour < 10) {
            if (!binding.viewPagerHourDecade.isFakeDragging) {
                binding.viewPagerHourDecade.setCurrentItem(0, false)
            }
            if (!binding.viewPagerHourUnit.isFakeDragging) {
                binding.viewPagerHourUnit.setCurrentItem(hour, false)
            }
        } else {
            val hourString = hour.toString()
            if (!binding.viewPagerHourDecade.isFakeDragging) {
                binding.viewPagerHourDecade.setCurrentItem(hourString[0].toString().toInt(), false)
            }
            if (!binding.viewPagerHourUnit.isFakeDragging) {
                binding.viewPagerHourUnit.setCurrentItem(hourString[1].toString().toInt(), false)
            }
        }
    }

    override fun setWeekDay(weekDay: String) {
        // The first match wins, and no match leaves stopIndex unchanged. Only weekDay is
        // lowercased (with Locale.ROOT, so the device locale doesn't matter), so entry text must
        // already be lowercase to match.
        for (entry in weekAdapter.data.withIndex()) {
            val text = entry.value.text
            if (text == weekDay.lowercase(Locale.ROOT)) {
                stopIndex = entry.index
                break
            }
        }
    }

    /**
     * Returning true for every event keeps touches away from the pagers and week list, so they
     * move only from code.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun reset() {
        // Removing the item animator during the intro makes setFrame's changes rebind without the
        // change animation. Outside the intro it is left as it is.
        if (introPending) {
            binding.rvWeek.setItemAnimator(null)
        }
    }

    /**
     * swingOffset holds the target of the last swing, which the next swing starts from.
     */
    private var swingAnimator: ValueAnimator? = null
    private var returnAnimator: ValueAnimator? = null
    private var swingTarget: Float = 0f
    private var swingOffset: Float = 0f

    /**
     * Each roll helper advances its pager by one item over rollDuration. The three minute-unit
     * variants run identical code.
     */
    private fun rollMinuteDecade() {
        rollPager(binding.viewPagerMinuteDecade, binding.viewPagerMinuteDecade.currentItem + 1, rollDuration)
    }

    private fun rollMinuteUnit() {
        rollPager(binding.viewPagerMinuteUnit, binding.viewPagerMinuteUnit.currentItem + 1, rollDuration)
    }

    private fun rollHourUnit() {
        rollPager(binding.viewPagerHourUnit, binding.viewPagerHourUnit.currentItem + 1, rollDuration)
    }

    private fun rollMinuteUnitAfterDecade() {
        rollPager(binding.viewPagerMinuteUnit, binding.viewPagerMinuteUnit.currentItem + 1, rollDuration)
    }

    private fun rollMinuteUnitAfterHour() {
        rollPager(binding.viewPagerMinuteUnit, binding.viewPagerMinuteUnit.currentItem + 1, rollDuration)
    }

    // Scrolls the pager to the given item by fake-dragging it over the given duration.
    @JvmOverloads
    fun rollPager(pager: ViewPager2, nextItem: Int, duration: Long, interpolator: TimeInterpolator? = AccelerateDecelerateInterpolator(), offset: Int = pager.height) {
        // Animates a pixel count from 0 to (nextItem − currentItem) × offset and passes each
        // frame's increase to fakeDragBy with a negative sign, which moves toward higher items.
        // For example, going from item 2 to 5 on a 300 px pager drags 900 px in total. A negative
        // difference drags the other way, and a pager with height 0 does not move. The drag begins
        // and ends with the animation, and endFakeDrag lets the pager settle on a page.
        val currentItem = pager.currentItem
        var previousValue = 0
        ValueAnimator.ofInt(0, (nextItem - currentItem) * offset).apply {
            this.addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                pager.fakeDragBy(-(currentValue - previousValue).toFloat())
                // previousValue keeps the last animated value, so each frame drags only the change
                // since the previous frame.
                previousValue = currentValue
            }
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            this.setInterpolator(interpolator)
            this.setDuration(duration)
        }.start()
    }

    private fun rollMinuteDecadeAfterHour() {
        rollPager(binding.viewPagerMinuteDecade, binding.viewPagerMinuteDecade.currentItem + 1, rollDuration)
    }

    companion object {
        /**
         * A no-argument Handler binds to the looper of the thread that first initializes the
         * companion, and every instance's ticker shares it.
         */
        @JvmField
        val frameHandler = Handler()

        /**
         * These static entry points let code holding a view reference, including Java callers, end
         * the intro or run the private roll helpers.
         */
        @JvmStatic
        fun endIntro(view: ThemePixelView) {
            view.introPending = false
        }

        @JvmStatic
        fun rollMinuteDecade(view: ThemePixelView) {
            view.rollMinuteDecade()
        }

        @JvmStatic
        fun rollMinuteUnit(view: ThemePixelView) {
            view.rollMinuteUnit()
        }

        @JvmStatic
        fun rollMinuteUnitAfterDecade(view: ThemePixelView) {
            view.rollMinuteUnitAfterDecade()
        }

        @JvmStatic
        fun rollHourUnit(view: ThemePixelView) {
            view.rollHourUnit()
        }

        @JvmStatic
        fun rollMinuteUnitAfterHour(view: ThemePixelView) {
            view.rollMinuteUnitAfterHour()
        }

        @JvmStatic
        fun rollMinuteDecadeAfterHour(view: ThemePixelView) {
            view.rollMinuteDecadeAfterHour()
        }
    }

    private fun setHourEnterAnim(hour: Int) {
        // Entry rolls run for 2000 ms from whatever item each pager holds. Hour 7 rolls the decade
        // pager to 3 and the unit pager to 7. Hour 14 rolls the decade pager to 1 + 3 = 4, and its
        // unit 4 becomes 14.
        if (hour < 10) {
            rollPager(binding.viewPagerHourDecade, 3, 2000L)
            // Low digits are offset by ten so the entry roll covers a longer distance.
            var unit = hour
            if (unit < 5) {
                unit += 10
            }
            rollPager(binding.viewPagerHourUnit, unit, 2000L)
        } else {
            val hourStr = hour.toString()
            // With hour at least 10, the string has exactly two characters, at positions 0 and 1.
            val hourDecade = DigitExtractor.digitAt(hourStr, 0)
            val hourUnit = DigitExtractor.digitAt(hourStr, 1)
            rollPager(binding.viewPagerHourDecade, hourDecade + 3, 2000L)
            var unit = hourUnit
            if (unit < 5) {
                unit += 10
            }
            rollPager(binding.viewPagerHourUnit, unit, 2000L)
        }
    }

    private fun setMinuteEnterAnim(minute: Int) {
        // Minute 3 rolls the decade pager to 6 and the unit pager to 13. Minute 38 rolls the
        // decade pager to 3 + 6 = 9, and the unit stays 8.
        if (minute < 10) {
            rollPager(binding.viewPagerMinuteDecade, 6, 2000L)
            // Low digits are offset by ten so the entry roll covers a longer distance.
            var unit = minute
            if (unit < 5) {
                unit += 10
            }
            rollPager(binding.viewPagerMinuteUnit, unit, 2000L)
        } else {
            val minuteStr = minute.toString()
            val minuteDecade = DigitExtractor.digitAt(minuteStr, 0)
            val minuteUnit = DigitExtractor.digitAt(minuteStr, 1)
            rollPager(binding.viewPagerMinuteDecade, minuteDecade + 6, 2000L)
            var unit = minuteUnit
            if (unit < 5) {
                unit += 10
            }
            rollPager(binding.viewPagerMinuteUnit, unit, 2000L)
        }
    }
}
