package com.quavazo.splicing_machine;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What the tests do as a user does: start the app, tap a drawer row, read what a screen shows. */
final class Screens {

    private Screens() {
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a drawer row, then lets a second of frames draw so that the drawer can slide shut. */
    static void tapRow(MainActivity main, int row) {
        ((ExpandableListView) main.findViewById(R.id.navigationmenu)).performItemClick(null, row, row);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    static MainActivity openFromDrawer(int row) {
        MainActivity main = startMain();
        tapRow(main, row);
        return main;
    }

    /** Every text the view and its children show, a line each. */
    static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
