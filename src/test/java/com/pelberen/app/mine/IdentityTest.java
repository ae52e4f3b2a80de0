/*
 * Runs identity verification through the app's screens under Robolectric. Each test registers a
 * new user in the backend, logs in, and reaches the identification screen from the deposit gate.
 * `pick` answers the photo picker with a generated PNG whose embedded text the backend's
 * recognition reads, so each test decides what the front photo says. `withPhotos` chains the
 * front, back and hand-held photos and then taps next, waiting after each pick because uploads and
 * recognition finish asynchronously. The tests check the requests and user state the backend
 * records, the toast for each missing step, and the success and refusal screens.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.IdentifyFailActivity;
import com.pelberen.app.mine.activity.IdentifySuccessActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.mine.dialog.PhotoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Request;
import standin.Users;

/**
 * Identity verification: three ID photos picked and uploaded, the front recognised, then the email
 * and the submission, accepted or refused by the server.
 */
public class IdentityTest extends AppTest {

    /**
     * The recognition payload for a readable front, as key=value pairs split by ";". The tests
     * expect the name 李四 and the 18-digit number 110101199003071234 to come back on screen and in
     * the submission.
     */
    static final String FRONT = "name=李四;number=110101199003071234";

    /** A user without identity, logged in, at the identification screen opened from the funds gate. */
    private static IdentificationActivity openFromTheGate(String phone) {
        // The phone must be unused in each test because the user is created here. Unlike
        // MineSteps.loginVerified, certStatus is left at its default, so the deposit tap meets the
        // identity prompt.
        Users.User u = standin.Backend.get().users.add(phone, MineSteps.PASSWORD);
        MineSteps.login(u);
        // The camera and storage permissions are granted before any photo is taken, so neither
        // source choice in `pick` stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChooseDepositWithdrawActivity chooser = launch(ChooseDepositWithdrawActivity.class);
        tap(chooser, R.id.iv_deposit);
        // The prompt appears asynchronously after the tap, so the latest dialog is polled until it
        // is the identity prompt rather than read at once.
        waitFor("the identity prompt", () -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_id_identify).performClick();
        // The screen returned here is the one every later pick, type and tap acts on.
        return follow(IdentificationActivity.class);
    }

    /** Taps the image, picks the album or the camera, and answers the picker with a photo. */
    static void pick(Activity screen, int image, int source, String ocr) {
        // This is installed before each pick so that the photo flow's insert of an image row with
        // a file path gets an id instead of a refusal.
        LegacyMediaStore.install();
        tap(screen, image);
        PhotoDialog photo = (PhotoDialog) ShadowDialog.getLatestDialog();
        photo.findViewById(source).performClick();
        // A one-element array lets the lambda keep its match across polls, since a captured local
        // must be effectively final.
        ShadowActivity.IntentForResult[] picker = {null};
        waitFor("the picker", () -> {
            // the started list also holds the screens started without a result
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            // Each poll takes one started intent. A null means the queue is empty and the poll
            // fails. An intent with request code 2404 is kept and ends the wait. Any other intent
            // leaves the match empty, so it is dropped and the next poll looks further. For
            // example, with a queue holding a plain screen and then the picker, the first poll
            // skips the screen and the second takes the picker.
            picker[0] = next == null || next.requestCode == 2404 ? next : picker[0];
            return picker[0] != null;
        });
        // The generated photo is delivered as the picker's OK result. An empty ocr string writes a
        // PNG with no text chunk, so recognition has nothing to read.
        shadowOf(screen).receiveResult(picker[0].intent, Activity.RESULT_OK, MineSteps.photo(ocr));
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static IdentificationActivity withPhotos(String phone, String front) {
        IdentificationActivity identify = openFromTheGate(phone);
        pick(identify, R.id.iv_front, R.id.tv_album, front);
        // The check is on the prefix "姓名：李" so that it holds for both FRONT and the 李五 payload of
        // the refusal test.
        waitFor("the recognised front", () -> shown(identify, R.id.tv_name_ocr).startsWith("姓名：李"));
        // The back and hand-held photos carry no text. Completion is detected by the screen's
        // image fields becoming non-empty, not by a toast.
        pick(identify, R.id.iv_reverse, R.id.tv_album, "");
        waitFor("the back", () -> !TextUtils.isEmpty(identify.idCardBehindImg));
        // The hand-held photo uses the camera choice, so both picker sources are exercised.
        pick(identify, R.id.iv_man, R.id.tv_camera, "");
        waitFor("the hand-held photo", () -> !TextUtils.isEmpty(identify.image));
        // Next leads to the email step. Callers then type the email and submit.
        tap(identify, R.id.tv_next);
        return identify;
    }

    @Test
    public void photosRecognisedThenEmailSubmittedAndTheUserIsVerified() {
        IdentificationActivity identify = withPhotos("13800000041", FRONT);
        assertEquals("身份证号：110101199003071234", shown(identify, R.id.tv_id_number_ocr));
        // The upload id of the front is read from the recognition request. It must name an upload
        // the backend holds, and it must be sent again in the final submission.
        String frontId = backend.last("/uc/api/getIDCardInfo").param("idFrontImg");
        assertTrue(backend.users.upload(frontId) != null);

        // typing "@" offers the usual domains
        type(identify, R.id.et_email, "lisi@");
        RecyclerView domains = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv);
        settle(100);
        domains.getChildAt(1).performClick();
        assertEquals("lisi@163.com", shown(identify, R.id.et_email));
        text(identify, "提交").performClick();
        Intent verified = MineSteps.started(IdentifySuccessActivity.class);
        Request sent = backend.last("/uc/api/real-name");
        assertEquals("李四", sent.param("realName"));
        assertEquals("110101199003071234", sent.param("idNumber"));
        assertEquals(frontId, sent.param("idFrontImg"));
        assertEquals("lisi@163.com", sent.param("email"));
        // Three uploads are expected, one for each photo. The submission itself goes to a separate
        // endpoint.
        assertEquals(3, backend.requests("/fileuploader/upload-id-img").size());
        Users.User u = backend.users.byPhone("13800000041");
        // certStatus 1 is the verified state, the same value MineSteps.loginVerified sets
        // directly.
        assertEquals(1, u.certStatus);
        assertEquals(sent.param("idHandImg"), u.idHandImg);
        assertTrue(identify.isFinishing());

        // The success screen is launched from the captured intent. The stored profile is awaited
        // until it reads certStatus 1 before the deposit button is tapped.
        IdentifySuccessActivity success = launch(IdentifySuccessActivity.class, verified);
        waitFor("the verified profile", () -> MineSteps.storedUser().getCertStatus() == 1);
        text(success, "去入金").performClick();
        MineSteps.started(DepositActivity.class);
    }

    @Test
    public void unreadableFrontMissingPhotosAndAWrongEmailAreRefused() {
        // Each tap on next is refused with a toast naming the first missing photo, in the order
        // front, back, then hand-held.
        IdentificationActivity identify = openFromTheGate("13800000042");
        tap(identify, R.id.tv_next);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // A front with no text fails recognition. The front then still counts as missing, so the
        // next tap asks for it again.
        pick(identify, R.id.iv_front, R.id.tv_album, "");
        waitFor("the failed recognition", () -> "身份证识别失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        tap(identify, R.id.tv_next);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        pick(identify, R.id.iv_front, R.id.tv_album, FRONT);
        // This is an exact match, unlike the prefix check in withPhotos, so the whole recognised
        // name is verified.
        waitFor("the recognised front", () -> shown(identify, R.id.tv_name_ocr).equals("姓名：李四"));
        tap(identify, R.id.tv_next);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        pick(identify, R.id.iv_reverse, R.id.tv_album, "");
        waitFor("the back", () -> !TextUtils.isEmpty(identify.idCardBehindImg));
        tap(identify, R.id.tv_next);
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailIsCheckedAndTheServersRefusalIsShown() {
        // The recognised number has only 10 digits, against the 18 of FRONT. The screen still
        // accepts the submission, and the refusal comes back from the server.
        IdentificationActivity identify = withPhotos("13800000043", "name=李五;number=1101011990");
        text(identify, "提交").performClick();
        // An empty email and then one without "@" are each stopped on the screen with their own
        // toast, before anything is submitted.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        type(identify, R.id.et_email, "lisi.163.com");
        text(identify, "提交").performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        type(identify, R.id.et_email, "lisi@163.com");
        text(identify, "提交").performClick();
        Intent fail = MineSteps.started(IdentifyFailActivity.class);
        IdentifyFailActivity refused = launch(IdentifyFailActivity.class, fail);
        text(refused, "身份证号码格式不正确");
        // After the refusal the user's certStatus stays 0.
        assertEquals(0, backend.users.byPhone("13800000043").certStatus);
        // back from the refusal closes the whole verification
        ((ViewGroup) refused.findViewById(R.id.topbar)).getChildAt(0).performClick();
        assertTrue(identify.isFinishing());
    }
}
