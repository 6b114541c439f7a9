/*
 * Walks the app from its splash screen through the activities it starts, at most ten hops, so the
 * route a fresh install takes can be read from the console.
 */
package com.ralvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralvozo.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import uni.UNI1E9A11C.R;

/**
 * The start: launches the manifest's launcher against the stand-in backend and follows the app's own routing,
 * printing each screen it reaches (activity and visible texts) and saving the last one as target/start-screen.png.
 * A first-run consent dialog is agreed to, as a user would. Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and the first layout, so the splash screen's startup
        // logic has run before the loop starts polling.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // The hop limit ends the walk even if screens keep starting one another.
        for (int i = 0; i < 10; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog that has an agree button is treated as the consent dialog; any
            // other dialog is left as it is.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.agree_btn) != null) {
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                dialog.findViewById(R.id.agree_btn).performClick();
            }
            Intent next = null;
            // Each screen gets five seconds of wall time, with the main looper advanced 100 ms per
            // poll so that delayed starts such as a splash timer fire; a screen that starts
            // nothing within that ends the walk.
            long end = System.currentTimeMillis() + 5_000;
            while (next == null && System.currentTimeMillis() < end) {
                idleFor(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The next screen is built from the intent's component class and given that intent, so
            // it sees the extras the app set.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            print(screen);
        }
        save(screen.getWindow().getDecorView(), new File("target/start-screen.png"));
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        List<String> texts = texts(screen.getWindow().getDecorView());
        // TextViews with no text give empty strings, which are dropped from the printout.
        texts.removeIf(String::isEmpty);
        System.out.println("  texts: " + texts);
    }

    private static void save(View view, File file) throws Exception {
        // Before a layout pass has given the view a size, the picture falls back to 1080 by 1920
        // pixels.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
