package charting.renderer;

/**
 * Crosshair overshoot shared by an upper and a lower K-line chart: how many pixels the touch in one
 * chart has run past its edge into the other, 0 when it has not.
 */
public class HqMoveUtils {

    public static float move = 0f;
}
