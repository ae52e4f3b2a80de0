/*
 * Reserves space for the status bar by giving a FrameLayout top padding equal to the bar's height.
 * getStatusBarHeight reads that height from the platform or falls back to an app dimension.
 */
package com.pelberen.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelberen.app.R

class StatusBarSpacerView : FrameLayout {

    /**
     * Applies no padding, since only the attrs constructor calls init, so views built this way
     * need an explicit setHeight.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Sets the height of this view as a top padding of this view.
     */
    fun setHeight(spaceHeightPx: Int) {
        setPadding(0, spaceHeightPx, 0, 0)
    }

    private fun init(context: Context) {
        val statusBarHeight = getStatusBarHeight(context)
        setHeight(statusBarHeight)
    }

    companion object {

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val defaultStatusHeight = context.resources.getDimensionPixelSize(R.dimen.status_bar_h)
            // getIdentifier returns 0 when the platform has no such dimension, which selects the
            // app's default.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else defaultStatusHeight
        }

    }
}
