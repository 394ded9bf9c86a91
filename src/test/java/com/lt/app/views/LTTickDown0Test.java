/*
 * Draws LTTickDown0 into an 80 by 80 bitmap with native graphics and checks pixels. It expects a
 * square measure, a black fill, a red progress mark on the right, a blended reddish edge and some
 * white text in the centre.
 */
package com.lt.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LTTickDown0Test {
    @Test
    public void measuresSquareAndDrawsCircleBorderTextAndProgress() {
        LTTickDown0 view = new LTTickDown0(RuntimeEnvironment.getApplication()).setText("8").setColor(Color.WHITE).setBgColor(Color.BLACK).setBorderColor(Color.RED);
        view.setProgress(0.5f);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        // An exact 80 wide and 40 high spec is still expected to measure 80 by 80, square at the
        // width.
        view.measure(View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(80, view.getMeasuredWidth());
        assertEquals(80, view.getMeasuredHeight());
        view.layout(0, 0, 80, 80);
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // (16, 40) lies inside the circle, clear of border and text, so it shows the background
        // colour.
        assertEquals(Color.BLACK, bitmap.getPixel(16, 40));
        // (76, 40) sits on the right edge, which half progress is expected to cover in the border
        // colour.
        assertEquals(Color.RED, bitmap.getPixel(76, 40));
        int border = bitmap.getPixel(3, 40);
        // A partial red at (3, 40) shows the circle's edge is blended rather than solid.
        assertTrue(Integer.toHexString(border), Color.red(border) > 0 && Color.red(border) < 255 && Color.green(border) == 0);
        int white = 0;
        // Any pure white pixel in the central 40 by 40 square counts as drawn text.
        for (int x = 20; x < 60; x++) {
            for (int y = 20; y < 60; y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue(white > 0);
    }
}
