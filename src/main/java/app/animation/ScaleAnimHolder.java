/*
 * Holds X and Y scale factors, both starting at 1, together with an animator update listener
 * passed in at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public class ScaleAnimHolder {
    protected float scaleX = 1f;
    protected float scaleY = 1f;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    public ScaleAnimHolder(ValueAnimator.AnimatorUpdateListener updateListener){
        this.updateListener = updateListener;
    }
}
