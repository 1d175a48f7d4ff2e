/*
 * Animator listener that raises the controller's button above its sibling views when an animation
 * starts. It calls BannerView.getAdItem on the controller's container at start and again at end.
 * Cancel and repeat events do nothing.
 */
package ad.player;

import android.animation.Animator;

import com.xxx.ads.BannerView;

/**
   * Animation listener that brings the button to front when the animation starts.
   */
public final class AnimationStateListener implements Animator.AnimatorListener {
    public final ExpandClickListener controller;
    
    public AnimationStateListener(ExpandClickListener expandClickListener) {
        this.controller = expandClickListener;
    }
    
    public final void onAnimationCancel(Animator animator) {
    }
    
    public final void onAnimationEnd(Animator animator) {
        BannerView.getAdItem(this.controller.container);
    }
    
    public final void onAnimationRepeat(Animator animator) {
    }
    
    public final void onAnimationStart(Animator animator) {
        // This runs before the first frame, so the button is drawn over the views being animated.
        this.controller.button.bringToFront();
        BannerView.getAdItem(this.controller.container);
    }
}
