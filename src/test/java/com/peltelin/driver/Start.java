/*
 * A command-line entry point that launches an app activity inside Robolectric and reports what it
 * shows. main passes its arguments through a system property to the nested JUnit class Launch,
 * because the runner creates the test instance itself. Launch builds an intent from the arguments,
 * starts the activity, prints texts and web page URLs from the view tree, and draws the decor view
 * to a PNG. The exit code is 0 only when the run succeeded.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Starts the app as Android would, with Robolectric as the host: DriverApp boots, the activity
 * named first opens with the key=value extras that follow, its texts (and the pages its web views
 * load) are printed and a PNG of the screen is written to target/start.png.
 */
public class Start {
    public static void main(String[] args) {
        // Arguments are joined with newlines here, and open splits them on the same character.
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Each failure's stack trace is printed before exit, and System.exit also ends any threads
        // the app left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void open() throws Exception {
            // args[0] is the activity class name, and every later argument is key=value.
            String[] args = System.getProperty("start.args").split("\n");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
            for (String extra : Arrays.copyOfRange(args, 1, args.length)) {
                // The split is at the first "=", so a value may itself contain "=". For example,
                // url=a=b gives key url and value a=b. An argument with no "=" gives -1, and
                // substring(0, -1) throws.
                int eq = extra.indexOf('=');
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
            Activity activity = Robolectric.buildActivity(Class.forName(args[0]).asSubclass(Activity.class), intent)
                    .setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("Opened " + activity.getClass().getName());
            printTexts(root);
            // The NATIVE graphics mode on Launch lets drawing into this bitmap produce real
            // pixels. The bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist for the stream to open.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // Only shown views with non-empty text are printed. isShown also requires every
            // ancestor to be visible.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof WebView) {
                System.out.println("  web page: " + ((WebView) view).getUrl());
            }
            // Recursing over each child in index order gives a depth-first walk. WebView is itself
            // a ViewGroup, so its children are visited too.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
