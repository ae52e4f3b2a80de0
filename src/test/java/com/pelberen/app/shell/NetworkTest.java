/*
 * Checks that the quote detail screen's offline banner follows connectivity. The helper sets
 * Robolectric's active network to a Wi-Fi connection, either connected or disconnected, and
 * broadcasts the connectivity action. The test then expects the banner hidden at launch, shown
 * after the connection drops and hidden again once it returns.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A connectivity change reaches the screens that show the offline banner.
 */
public class NetworkTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The detailed state and the coarse state are switched together, so code reading either
        // one gets the same answer, whether it reads the broadcast extra or the manager.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The manager's active network is set before the broadcast goes out, so a receiver that
        // asks the manager during delivery already sees the new state.
        shadowOf(manager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        settle(0);
    }

    @Test
    public void offlineBannerFollowsTheConnection() {
        QuotationDetailActivity detail = launch(QuotationDetailActivity.class,
                new Intent(app, QuotationDetailActivity.class).putExtra("code", "EURUSD"));
        View banner = detail.findViewById(R.id.netView);
        assertEquals(View.GONE, banner.getVisibility());
        network(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        network(true);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
