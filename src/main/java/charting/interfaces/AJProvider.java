package charting.interfaces;

import charting.listener.AJChartTouchListener;
import charting.listener.OnScrollDataListener;
import charting.listener.OnSyncChartListener;

/**
 * Because this extends OnSyncChartListener, every provider must also implement the sync callbacks.
 */
public interface AJProvider extends OnSyncChartListener {
    OnScrollDataListener getOnScrollDataListener();

    /**
     * 设置 滚动数据时的监听
     *
     * @param onScrollDataListener the listener for data scrolling
     */
    void setOnScrollDataListener(OnScrollDataListener onScrollDataListener);

    /**
     * 设置 chart的联动
     *
     * @param onSyncChartListener the listener for chart syncing
     */
    void setOnSyncChartListener(OnSyncChartListener onSyncChartListener);

    boolean getDrawBarEnable();

    /**
     * 设置 Loading View 的位置监听
     * @param onLoadingViewListener the listener for loading view
     */
    void setOnLoadingViewListener(AJChartTouchListener.OnLoadingViewListener onLoadingViewListener);

    boolean getHighLightStyle();
}
