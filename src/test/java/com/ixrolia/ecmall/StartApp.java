/*
 * Starts the app from SplashActivity against the shop server, follows the activity the splash
 * starts, lets replies arrive, and reports what that screen shows: its class, its visible texts,
 * and a PNG of its decor view. The native graphics mode and fixed qualifiers (360 by 640 dp at
 * xhdpi) give real pixels, so the picture matches a phone of that size.
 */
package com.ixrolia.ecmall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.activity.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn test -Pstart): starts the stand-in shop server and the app at its
 * launcher, waits out the splash, prints the screen that shows with its visible texts and writes
 * it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void server() {
        System.out.println("shop server: " + TestShop.useServer().baseUrl());
    }

    @Test
    public void start() throws Exception {
        // setup runs the splash to resume; nextStarted then pumps the main looper until the splash
        // has started its next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("launched: " + splash.getClass().getName());
        Activity screen = TestShop.launch(TestShop.nextStarted(splash));
        // Gives the new screen one second for its server requests, then delivers the replies with
        // a single idle of the main looper.
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("texts:" + texts);
        // The bitmap takes the decor view's laid-out size; at xhdpi one dp is 2 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Depth-first in child order; an INVISIBLE or GONE view is skipped together with its whole
     * subtree, and each non-empty text is appended as " [text]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
