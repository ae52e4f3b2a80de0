package charting.components;

/**
 * The chart legend. Every chart here switches it off and no legend is drawn.
 */
public class Legend extends ComponentBase {
}
