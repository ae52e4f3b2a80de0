/*
 * Inflates a network notice and, on any click, opens the system wireless settings screen so
 * connectivity can be restored.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelberen.app.R;

public class NetWorkStateView extends FrameLayout {
    public NetWorkStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_network, this, true);
        setOnClickListener(view -> {
            getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        });
    }
}
