package charting.markerview;

import android.content.Context;
import android.view.View;

import charting.components.MarkerView;
import charting.data.Entry;

public class LoadingMarkerView extends MarkerView {


    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public LoadingMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * The content does not depend on the entry, so nothing is refreshed here.
     */
    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
    }

    public void refreshView(){
        // UNSPECIFIED specs let the view take its natural content size, so call this after the
        // content changes to keep the measured size current.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
