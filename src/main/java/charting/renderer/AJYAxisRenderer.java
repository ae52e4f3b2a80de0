/*
 * Renders a y axis as its parent does, then adds a dashed horizontal line across the content width
 * at the axis's base value, with each label's colour taken from the axis by label index. The base
 * line has its own paint and a reused path, so drawing it allocates nothing.
 */
package charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import charting.components.AJYAxis;
import charting.utils.Transformer;
import charting.utils.Utils;
import charting.utils.ViewPortHandler;

/**
 * y axis renderer that colours each label by its band and draws the axis's base value as a dashed
 * line.
 */
public class AJYAxisRenderer extends YAxisRenderer {

    private final AJYAxis mAJYAxis;
    private final Paint mBaseLinePaint;
    private final Path mBaseLinePath = new Path();

    public AJYAxisRenderer(ViewPortHandler viewPortHandler, AJYAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.mAJYAxis = yAxis;

        // Dashes are 3 dp on and 3 dp off, converted to pixels once here.
        mBaseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBaseLinePaint.setStyle(Paint.Style.STROKE);
        mBaseLinePaint.setStrokeWidth(1f);
        float dash = Utils.convertDpToPixel(3f);
        mBaseLinePaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0f));
    }

    @Override
    protected int labelColor(int index) {
        // Replaces the parent's per-index label colour with the colour the axis keeps for that
        // index.
        return mAJYAxis.getLabelColor(index);
    }

    @Override
    public void renderGridLines(Canvas c) {
        // The grid goes first so the dashed base line is painted over it; a disabled axis or a NaN
        // base value draws no base line.
        super.renderGridLines(c);

        if (!mAJYAxis.isEnabled() || Float.isNaN(mAJYAxis.getBaseValue()))
            return;
        float y = pixelY(mAJYAxis.getBaseValue());
        // A base value whose pixel y falls above the content top or below its bottom draws
        // nothing.
        if (y < mViewPortHandler.contentTop() || y > mViewPortHandler.contentBottom())
            return;
        mBaseLinePaint.setColor(mAJYAxis.getGridColor());
        mBaseLinePath.reset();
        mBaseLinePath.moveTo(mViewPortHandler.contentLeft(), y);
        mBaseLinePath.lineTo(mViewPortHandler.contentRight(), y);
        c.drawPath(mBaseLinePath, mBaseLinePaint);
    }
}
