package charting.data;

import java.util.List;

/**
 * Data of a CombinedChart; it holds the same kinds of data as an AJData.
 */
public class CombinedData extends AJData {

    public CombinedData(List<String> xVals) {
        super(xVals);
    }
}
