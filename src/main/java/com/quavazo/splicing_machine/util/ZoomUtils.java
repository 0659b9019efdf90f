/*
 * Draws one drawable centred in the view as a square whose half-side grows or shrinks by 10 pixels
 * with the D-pad up and down keys.
 */
package com.quavazo.splicing_machine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.quavazo.splicing_machine.R;

public class ZoomUtils  extends View{
    ImageButton img,img1;
    private  Drawable image;
    /**
     * Half the square's side in pixels, so the image starts 40 pixels wide; key handling keeps it
     * at 10 or more.
     */
    private  int zoomControler=20;

    public ZoomUtils(Context context) {
        super(context);
        image = context.getResources().getDrawable(R.drawable.spec);

        // Without focus the view gets no key events, so zooming would never run.
        this.setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // For a 200 by 100 view with zoom 20, the bounds are left 80, top 30, right 120, bottom
        // 70.
        image.setBounds(getWidth()/2-zoomControler, getHeight()/2-zoomControler, getWidth()/2+zoomControler, getHeight()/2+zoomControler);

        image.draw(canvas);


    }

    @Override
    public boolean onKeyDown(int keyaCode, KeyEvent event) {
        if(keyaCode == KeyEvent.KEYCODE_DPAD_UP){
            zoomControler +=10;
        }
        if(keyaCode == KeyEvent.KEYCODE_DPAD_DOWN){
            zoomControler -=10;
        }
        // Pressing down at 10 gives 0, which is reset to 10 so the square never collapses.
        if(zoomControler<10)
            zoomControler=10;
        // Runs for every key, so even unhandled keys trigger a redraw.
        invalidate();
        // Only up and down are handled here; other keys, such as back and volume, go on.
        return keyaCode == KeyEvent.KEYCODE_DPAD_UP || keyaCode == KeyEvent.KEYCODE_DPAD_DOWN
                || super.onKeyDown(keyaCode, event);
    }
}
