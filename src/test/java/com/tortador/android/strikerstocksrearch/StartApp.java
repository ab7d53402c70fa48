/*
 * Starts whatever activity the manifest marks as the launcher entry and prints the visible text of
 * its view tree. print walks the tree depth first, so the lines follow layout order. The test only
 * requires that something was printed.
 */
package com.tortador.android.strikerstocksrearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The README's start: plays the phone's part, starts the app from its launcher entry and prints what
 * the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws at once if the launcher entry is not an Activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(first, launch).setup().get();
        StringBuilder shown = new StringBuilder();
        print(screen.getWindow().getDecorView(), shown);
        System.out.println("Screen " + screen.getLocalClassName() + " (" + screen.getTitle() + "):" + shown);
        assertTrue(shown.length() > 0);
    }

    private static void print(View view, StringBuilder out) {
        // A hidden group returns here before its children, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so empty input fields still show their prompt.
            CharSequence words = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (words != null && words.length() > 0) {
                // Each line is prefixed with the view's class, which tells a button from a label
                // or a field.
                out.append("\n  [").append(view.getClass().getSimpleName()).append("] ").append(words);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
