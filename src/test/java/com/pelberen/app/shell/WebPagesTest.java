/*
 * Exercises the app's web screens through Robolectric's ShadowWebView. page() builds the title and
 * url intent each screen reads, and web() reaches a screen's shadow web view. send() acts as a
 * page script calling the _dsbridge interface, and answer() reads the callback the app evaluates
 * back. The tests cover the token header and cookies, which links the web client takes over,
 * bridge replies and quote pushes, the service page's link menu, payment pages and QR code
 * reading, the privacy templates, and saving a previewed image.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelberen.api.TestDSBridgeActivity;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.H5PrivacyActivity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.tradebean.Quotation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.Users;

/**
 * The in-app web pages: the token they carry, the app links they take over, the JS bridge as a page
 * calls it, the service, payment, privacy and image pages.
 */
public class WebPagesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Title and url are the two extras the web screens read; null values are passed through as
     * given.
     */
    private static Intent page(Class<? extends Activity> type, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("title", title).putExtra("url", url);
    }

    private static ShadowWebView web(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id));
    }

    /** Calls the bridge as a page's script does and returns the JSON the page gets back. */
    private static JSONObject call(Activity activity, String method, Object argument) throws Exception {
        send(activity, method, argument);
        return answer(web(activity, R.id.wv), method);
    }

    private static void send(Activity activity, String method, Object argument) throws Exception {
        ShadowWebView web = web(activity, R.id.wv);
        // The bridge is the object registered as _dsbridge, and the test holds it only as Object.
        // Its call(String, String) method is found by reflection and made accessible before it is
        // invoked.
        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The argument goes under data, using JSONObject.NULL for null so the key is still
        // present. _dscbstub names the callback cb_ plus the method, which lets answer find this
        // call's reply.
        JSONObject args = new JSONObject().put("data", argument == null ? JSONObject.NULL : argument)
                .put("_dscbstub", "cb_" + method);
        call.invoke(bridge, method, args.toString());
    }

    /** The last answer the page got, which must be the one to its call of this method. */
    private static JSONObject answer(ShadowWebView web, String method) throws Exception {
        // Only the last evaluated script is read, so any other evaluation between the call and the
        // answer would hide the reply.
        String js = web.getLastEvaluatedJavascript();
        String callback = "cb_" + method + "(";
        assertTrue(js, js.contains(callback));
        // The reply is the text between the callback's opening parenthesis and .data);. For a
        // script cb_login(X.data); that gives X, and X's data field is itself a JSON string, which
        // is parsed again.
        String answer = js.substring(js.indexOf(callback) + callback.length(), js.indexOf(".data);"));
        return new JSONObject(new JSONObject(answer).getString("data"));
    }

    @Test
    public void pageCarriesTheTokenAndTakesOverTheAppsLinks() {
        Users.User user = ShellSteps.loggedIn(backend, "13800000020");
        String web0 = HostInfo.getHost("WEB");
        String url = web0 + "/app/activity/5.html";
        H5Activity h5 = launch(H5Activity.class, page(H5Activity.class, "每日签到", url));
        text(h5, "每日签到");
        ShadowWebView web = web(h5, R.id.wv);
        assertEquals(url, web.getLastLoadedUrl());
        // The token is sent as the X-IDENTIFY-TOKEN header on the load and also set as a cookie
        // for the site suffix; the cookie is set after launch, so it is awaited.
        assertEquals(user.userToken, web.getLastAdditionalHttpHeaders().get("X-IDENTIFY-TOKEN"));
        // String.valueOf turns a missing cookie string into the text null, so the poll does not
        // throw before the cookies exist.
        waitFor("the stored user's cookies", () -> String.valueOf(CookieManager.getInstance().getCookie(HostInfo.getSUFFIX())).contains("app_token"));
        String cookies = CookieManager.getInstance().getCookie(HostInfo.getSUFFIX());
        assertTrue(cookies.contains("X-IDENTIFY-TOKEN=" + user.userToken));
        // Domain, path and lifetime are the token cookie's attributes, not cookies of their own.
        assertFalse(cookies.contains("Path="));
        // The web view's user agent gets a Profit/1.0 suffix.
        assertTrue(((WebView) h5.findViewById(R.id.wv)).getSettings().getUserAgentString().endsWith(" Profit/1.0"));

        WebView view = h5.findViewById(R.id.wv);
        WebViewClient client = web.getWebViewClient();
        // App pages under the web host open in a new H5Activity: reward with its title, and list
        // with the help-centre flag. The notice page loads in the same view, and each call returns
        // true.
        assertTrue(client.shouldOverrideUrlLoading(view, web0 + "/app/reward.html"));
        assertEquals("我的奖励", nextStarted(H5Activity.class).getStringExtra("title"));
        assertTrue(client.shouldOverrideUrlLoading(view, web0 + "/app/list.html?ad=1"));
        assertTrue(nextStarted(H5Activity.class).getBooleanExtra("isHelpCenter", false));
        assertTrue(client.shouldOverrideUrlLoading(view, web0 + "/app/notice.html"));
        assertEquals(web0 + "/app/notice.html", web.getLastLoadedUrl());
        // A page outside the broker's hosts opens in the browser, away from the app's bridge.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.example.org/page.html"));
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.org/page.html", outside.getDataString());
        // The view still shows the notice page after the outside link.
        assertEquals(web0 + "/app/notice.html", web.getLastLoadedUrl());
        // This scheme is consumed: true is returned, nothing starts, and the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(view, "mqqwpa://im/chat"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(h5.isFinishing());

        // a long press on an image opens it in the preview
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "https://images.broker.example/banner/5.png"));
        // The long-press listener reads the hit test result, so an image hit opens the preview
        // with the image's URL.
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        assertEquals("https://images.broker.example/banner/5.png", nextStarted(PhotoPreviewActivity.class).getStringExtra("url"));

        // the site's login page: a logged-in user just leaves the page
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www" + HostInfo.getSUFFIX() + "/login"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(h5.isFinishing());
    }

    @Test
    public void bridgeAnswersThePageAndPushesQuotes() throws Exception {
        H5Activity h5 = launch(H5Activity.class, page(H5Activity.class, "活动", "https://h5.broker.example/app/activity/6.html"));
        // A logged-out page gets success 0 from checkSession.
        assertEquals(0, call(h5, "checkSession", null).getInt("success"));
        // the site's sign-up page: a logged-out user gets the account opening screen instead
        H5Activity other = launch(H5Activity.class, page(H5Activity.class, "", HostInfo.getHost("WEB") + "/app/a.html"));
        assertTrue(web(other, R.id.wv).getWebViewClient().shouldOverrideUrlLoading(other.findViewById(R.id.wv),
                "https://www" + HostInfo.getSUFFIX() + "/register"));
        nextStarted(OpenPanActivity.class);
        assertTrue(other.isFinishing());
        // a page that passes no share object gets a failure
        assertEquals(0, call(h5, "shareTo", "no object").getInt("success"));

        // login replies only after the login screen returns, so the request is sent, the started
        // intent is answered with RESULT_CANCELED, and only then is the reply, success 0, read.
        send(h5, "login", null);
        Intent login = nextStarted(LoginActivity.class);
        shadowOf(h5).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(0, answer(web(h5, R.id.wv), "login").getInt("success"));

        Users.User user = ShellSteps.loggedIn(backend, "13800000021");
        // Once logged in, getUserInfo answers success 1 with the user's id under value.
        JSONObject info = call(h5, "getUserInfo", null);
        assertEquals(1, info.getInt("success"));
        assertEquals(user.userId, info.getJSONObject("value").getString("userId"));

        // openProduct opens the quote detail for the code passed as data, and contactService opens
        // the service screen.
        assertEquals(1, call(h5, "openProduct", "EURUSD").getInt("success"));
        assertEquals("EURUSD", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
        assertEquals(1, call(h5, "contactService", null).getInt("success"));
        nextStarted(H5ForServiceActivity.class);

        Quotation tick = new Quotation();
        tick.code = "EURUSD";
        tick.last = 1.0861f;
        // A Quotation posted on EventBus is passed into the page as an onTickChange script
        // carrying the code and the price.
        EventBus.getDefault().post(tick);
        String pushed = web(h5, R.id.wv).getLastEvaluatedJavascript();
        assertTrue(pushed, pushed.contains("onTickChange") && pushed.contains("EURUSD") && pushed.contains("1.0861"));
    }

    @Test
    public void servicePageLoadsTheStandInsLinkAndOffersItsLinks() {
        // With a null url, the service screen fetches its link from the backend and then loads it;
        // the poll moves the looper on 100 ms at a time until that page is loaded.
        H5ForServiceActivity service = launch(H5ForServiceActivity.class, page(H5ForServiceActivity.class, "在线客服", null));
        text(service, "在线客服");
        waitFor("the service link", () -> backend.last("/api/getCustomerServiceLink") != null);
        ShadowWebView web = web(service, R.id.wv);
        waitFor("the service page", () -> {
            ShellSteps.later(100);
            return (HostInfo.getHost("WEB") + "/app/service.html").equals(web.getLastLoadedUrl());
        });

        WebView view = service.findViewById(R.id.wv);
        String link = HostInfo.getHost("WEB") + "/app/activity/7.html";
        // The anchor hit carries a trailing newline, yet the copied and opened link must equal the
        // link without it.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.ANCHOR_TYPE, link + "\n"));
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        // The long press shows a popup with a list. Its second item copies the link, shows a toast
        // and closes the popup; its first item opens the link in an H5Activity.
        android.widget.PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The looper is run before the list's children are read, so the popup's items exist.
        settle(0);
        androidx.recyclerview.widget.RecyclerView actions = pop.getContentView().findViewById(R.id.rv);
        actions.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(service.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
        shadowOf(view).getOnLongClickListener().onLongClick(view);
        settle(0);
        actions.getChildAt(0).performClick();
        assertEquals(link, nextStarted(H5Activity.class).getStringExtra("url"));
    }

    @Test
    public void paymentAndDevPagesCarryTheTokenCookies() {
        Users.User user = ShellSteps.loggedIn(backend, "13800000022");
        String url = HostInfo.getHost("WEB") + "/pay/D1";
        DepositWithdrawActivity pay = launch(DepositWithdrawActivity.class, page(DepositWithdrawActivity.class, "入金", url));
        text(pay, "入金");
        assertEquals(url, web(pay, R.id.wv).getLastLoadedUrl());
        // The payment screen sets the same token cookie as H5Activity, with no separate Path
        // cookie.
        String cookies = CookieManager.getInstance().getCookie(HostInfo.getSUFFIX());
        assertTrue(cookies.contains("X-IDENTIFY-TOKEN=" + user.userToken));
        assertFalse(cookies.contains("Path="));

        TestDSBridgeActivity dev = launch(TestDSBridgeActivity.class);
        // The dev bridge screen loads a test page on the site suffix and registers the same
        // _dsbridge interface.
        assertTrue(web(dev, R.id.webView).getLastLoadedUrl().startsWith("https://www" + HostInfo.getSUFFIX() + "/test.html?"));
        assertNotNull(web(dev, R.id.webView).getJavascriptInterface("_dsbridge"));
    }

    /** Long-presses the page's image of a QR code of the text, and waits for the code to be read. */
    private static void longPressQrCode(DepositWithdrawActivity pay, String text) throws Exception {
        // The text is encoded as a 200 by 200 QR matrix and drawn black on white, pixel by pixel,
        // into a PNG in the cache dir. The file is named from the text's hash, so each text gets
        // its own file.
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = new File(pay.getCacheDir(), Math.abs(text.hashCode()) + ".png");
        ImageIO.write(image, "png", file);
        WebView view = pay.findViewById(R.id.wv);
        // The file's path is given as the image hit, so the long press makes the screen read the
        // code from that file.
        shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, file.getPath()));
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));
        // a second read of the same image is answered after the page's own
        AtomicReference<String> read = new AtomicReference<>();
        // A second read with its own callback gives the test something to wait on: once it reports
        // the text, the screen's own read from the long press has been handled.
        pay.analyzeBitmap(file.getPath(), new DepositWithdrawActivity.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                read.set(result);
            }

            @Override
            public void onAnalyzeFailed() {
                // A failure sets an empty string, which never equals the text, so a failed read
                // lets the wait run out.
                read.set("");
            }
        });
        waitFor("the code read", () -> text.equals(read.get()));
    }

    @Test
    public void paymentPageOpensTheAddressOfALongPressedQrCodeAndNoOtherText() throws Exception {
        ShellSteps.loggedIn(backend, "13800000024");
        String url = HostInfo.getHost("WEB") + "/pay/D2";
        DepositWithdrawActivity pay = launch(DepositWithdrawActivity.class, page(DepositWithdrawActivity.class, "入金", url));
        ShadowWebView web = web(pay, R.id.wv);
        // A code holding a URL under the payment page is loaded in the view, while plain text such
        // as an amount leaves the loaded URL unchanged.
        longPressQrCode(pay, url + "/bank");
        assertEquals(url + "/bank", web.getLastLoadedUrl());
        longPressQrCode(pay, "D2 2178.0 CNY");
        assertEquals(url + "/bank", web.getLastLoadedUrl());
    }

    @Test
    public void privacyPagesFillInTheAppAndCompanyNames() {
        H5PrivacyActivity privacy = launch(H5PrivacyActivity.class,
                page(H5PrivacyActivity.class, "隐私政策", PrivacyActivity.PRIVACY_PATH));
        text(privacy, "隐私政策");
        // The privacy screen loads its page as data with a base URL, and the filled-in HTML must
        // hold the app and company names with no {{ placeholder left.
        String html = web(privacy, R.id.wv).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(privacy.getString(R.string.app_full_name)));
        assertTrue(html.contains(privacy.getString(R.string.company_name)));
        assertFalse(html.contains("{{"));

        // The consent screen fills the same kind of template, checked here for the company name.
        PrivacyActivity consent = launch(PrivacyActivity.class);
        String shown = web(consent, R.id.wv).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains(privacy.getString(R.string.company_name)));
        assertFalse(shown.contains("{{"));
    }

    @Test
    public void photoPreviewShowsTheImageAndSavesIt() {
        // Write permission is granted up front so that saving does not stop to ask for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = "https://images" + HostInfo.getSUFFIX() + "/banner/5.png";
        PhotoPreviewActivity photo = launch(PhotoPreviewActivity.class, page(PhotoPreviewActivity.class, null, url));
        android.widget.ImageView image = photo.findViewById(R.id.photo_view);
        waitFor("the image", () -> image.getDrawable() != null);
        // The fetch count is taken after the image is shown, so the later +1 shows that saving
        // downloads the image once more.
        int fetched = backend.requests("/banner/5.png").size();
        text(photo, "保存").performClick();
        waitFor("the saved image", () -> photo.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file lands in the Profit folder of the external cache dir, and exactly one
        // non-empty PNG is expected there.
        File[] saved = new File(photo.getExternalCacheDir(), "Profit").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertEquals(fetched + 1, backend.requests("/banner/5.png").size());
    }
}
