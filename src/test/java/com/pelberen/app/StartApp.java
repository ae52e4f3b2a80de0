package com.pelberen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelberen.app.base.GuideActivity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the app started as a phone starts it, from the manifest's launcher
 * activity, through its start-up as a user goes through it (consent, config, guide, main screen), against
 * the backend stand-in. Prints the screen it reached with its visible texts and saves it as
 * target/start-screen.png. Not one of the tests: run it with mvn -B test -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        Intent ask = nextStarted(PrivacyActivity.class);
        PrivacyActivity privacy = launch(PrivacyActivity.class, ask);
        tap(privacy, R.id.tv_agree);
        shadowOf(splash).receiveResult(ask, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        waitFor("the guide", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GuideActivity guide = follow(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        tap(guide, R.id.tv_experience);

        MainActivity main = follow(MainActivity.class);
        settle(3000);
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] reached " + activity.getClass().getSimpleName() + ":");
        for (String text : texts(activity)) {
            System.out.println("[start]   " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved as " + png.getPath());
    }
}
