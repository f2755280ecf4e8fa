/*
 * Maps animation progress to a damped cosine curve that overshoots and swings around 1, with decay
 * and swing speed set by the two constructor values.
 */
package org.briradex.aepslib.other;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator  implements Interpolator {

    private double damping=0;
    private double frequency=0;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    // 1 - e^(-t / damping) * cos(frequency * t): an oscillation that settles at 1
    @Override
    public float getInterpolation(float input) {
        // At input 0 this gives 1 - 1 * cos(0) = 0, so the motion starts from rest.
        return (float) (1 + -1 * Math.pow(Math.E, -input / damping) * Math.cos(frequency * input));
    }
}
