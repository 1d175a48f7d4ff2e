/*
 * Resizes a target ViewGroup on each frame of a ValueAnimator whose Integer values are read as
 * percentages. Height and width move linearly from their start values to their end values, and a
 * new layout is requested after each step.
 */
package ad.player;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.xxx.ads.BannerView;

/**
   * Animation listener for resize animations.
   * Interpolates both height and width between start and end values.
   */
public final class SizeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    
    public BannerView container;
    
    public ViewGroup target;
    
    /**
     * Start and end sizes are in the same units as LayoutParams height and width.
     */
    public int fromHeight;
    
    public int toHeight;
    
    public int fromWidth;
    
    public int toWidth;
    
    public SizeAnimationListener(BannerView container, ViewGroup target, int fromHeight,
                                 int toHeight, int fromWidth, int toWidth) {
        this.container = container;
        this.target = target;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
    }

    /** Interpolate between start and end values using IntEvaluator. */
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is treated as a percent. At 50 the fraction is 0.5, so with
        // fromHeight 100 and toHeight 300 the height becomes 100 + 0.5 × 200 = 200. Values outside
        // 0 to 100 go past the end sizes. Non-Integer values make the cast throw.
        float animatedFraction = ((Integer)animation.getAnimatedValue()).intValue() / 100.0F;
        IntEvaluator evaluator = new IntEvaluator();
        this.target.getLayoutParams().height = ((Integer)evaluator.evaluate(animatedFraction, Integer.valueOf(this.fromHeight), Integer.valueOf(this.toHeight))).intValue();
        this.target.getLayoutParams().width = ((Integer)evaluator.evaluate(animatedFraction, Integer.valueOf(this.fromWidth), Integer.valueOf(this.toWidth))).intValue();
        // Changing LayoutParams has no visible effect until a layout pass runs.
        this.target.requestLayout();
        BannerView.getAdItem(this.container);
    }
}
