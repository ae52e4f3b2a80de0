package com.pelberen.app.mine;

import static com.pelberen.app.AppTest.tap;
import static com.pelberen.app.AppTest.type;
import static com.pelberen.app.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import standin.Backend;
import standin.Users;

/**
 * Steps the area's tests share: a user signed up at the stand-in and logged in through the login
 * screen, the stored profile, and photos the stand-in's "OCR" reads.
 */
final class MineSteps {

    static final String PASSWORD = "abc12345";

    private MineSteps() {
    }

    /** A stand-in user with a verified identity and a bound card, logged in through the login screen. */
    static Users.User loginVerified(String phone) {
        Users.User u = Backend.get().users.add(phone, PASSWORD);
        u.certStatus = 1;
        u.realName = "张三";
        u.bankName = "招商银行";
        u.bankCard = "6225880123456789";
        login(u);
        return u;
    }

    /** Logs the stand-in user in as a user does, and waits until the app has stored the profile. */
    static void login(Users.User u) {
        LoginActivity login = AppTest.launch(LoginActivity.class);
        type(login, R.id.et_phone, u.phone);
        type(login, R.id.et_pwd, u.password);
        tap(login, R.id.tv_login);
        waitFor("the stored profile", () -> {
            UserInfo stored = storedUser();
            return stored != null && u.userId.equals(stored.getUserId());
        });
        // the screens the login started (the account-safety prompt)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // skip
        }
    }

    /** Waits for the app to start this screen, skipping the other screens it started, and returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] found = {null};
        waitFor(type.getSimpleName(), () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The views of a tree (a dialog's, a pop's) of this type, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first text view of the tree showing exactly this text. */
    static TextView textIn(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    /** The profile the app keeps locally, or null. */
    static UserInfo storedUser() {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        new MineViewModel().getUserInfoLocal().subscribe(user::set, e -> done.set(true), () -> done.set(true));
        waitFor("the local profile", done::get);
        return user.get();
    }

    /** A picker's answer: a PNG in the cache whose text chunk the stand-in's OCR reads ("" for none). */
    static Intent photo(String ocr) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(ocr));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private static byte[] png(String ocr) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        if (!ocr.isEmpty()) {
            chunk(out, "tEXt", ("ocr\0" + ocr).getBytes(StandardCharsets.UTF_8));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[]{0, 0});
        deflater.finish();
        byte[] data = new byte[64];
        int n = deflater.deflate(data);
        byte[] idat = new byte[n];
        System.arraycopy(data, 0, idat, 0, n);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
