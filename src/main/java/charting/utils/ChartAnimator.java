package charting.utils;

/**
 * Drawing phase of the charts. The charts are not animated, so the phase stays at 1 and every x
 * value is drawn.
 */
public class ChartAnimator {

    protected float mPhaseX = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }
}
