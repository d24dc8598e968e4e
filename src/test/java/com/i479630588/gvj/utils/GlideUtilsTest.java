/*
 * Writes a 60×60 solid red PNG to the cache directory and loads it into four 60×60 ImageViews
 * through GlideUtils' four loaders. The test first checks the placeholder each view shows, then
 * reads pixels of the final bitmaps to see which corners were cut. NATIVE graphics mode draws real
 * pixels, so transparent corners can be read back. loaded() waits for each view's BitmapDrawable.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.i479630588.gvj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideUtilsTest {

    @Test
    public void loadsShowThePlaceholderThenTheImageWithItsCorners() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        ImageView[] views = new ImageView[4];
        for (int i = 0; i < views.length; i++) {
            views[i] = new ImageView(activity);
            // Fixed 60×60 views match the bitmap, so pixel coordinates line up with the image.
            row.addView(views[i], new LinearLayout.LayoutParams(60, 60));
        }
        activity.setContentView(row);
        Bitmap red = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = file.getPath();

        GlideUtils.loadImage(activity, path, views[0]);
        GlideUtils.loadCircleImage(activity, path, views[1]);
        GlideUtils.loadRadiusImage(activity, path, views[2], R.dimen.dp5);
        GlideUtils.showRadiusImage(activity, path, views[3], 20, true, false, false, false);
        // Read before the looper runs, so these are the placeholders. The plain load shows the
        // image_loading color, and the circle load shows a GradientDrawable.
        assertEquals(activity.getColor(R.color.image_loading), ((ColorDrawable) views[0].getDrawable()).getColor());
        assertTrue(views[1].getDrawable() instanceof GradientDrawable);

        Bitmap plain = loaded(views[0]), circle = loaded(views[1]), radius = loaded(views[2]), leftTop = loaded(views[3]);
        assertEquals(Color.RED, plain.getPixel(0, 0));
        // In a 60×60 circle centred at (30,30), pixel (3,3) lies about 38 px from the centre, past
        // the 30 px radius, so it is transparent. The centre stays red.
        assertEquals(Color.TRANSPARENT, circle.getPixel(3, 3));
        assertEquals(Color.RED, circle.getPixel(30, 30));
        // dp5 rounds the corners, so (0,0) is cut, while (30,0) in the middle of the top edge
        // stays red.
        assertEquals(Color.TRANSPARENT, radius.getPixel(0, 0));
        assertEquals(Color.RED, radius.getPixel(30, 0));
        // showRadiusImage with radius 20 and the first flag true cuts only the corner at (1,1).
        // The pixels at the other three corners stay red.
        assertEquals(Color.TRANSPARENT, leftTop.getPixel(1, 1));
        assertEquals(Color.RED, leftTop.getPixel(58, 1));
        assertEquals(Color.RED, leftTop.getPixel(1, 58));
        assertEquals(Color.RED, leftTop.getPixel(58, 58));
    }

    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Polls up to 500 rounds of 20 ms, idling the main looper, until Glide has set a
        // BitmapDrawable. The assert message shows the drawable if it never arrives.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Drawable drawable = view.getDrawable();
        assertTrue(String.valueOf(drawable), drawable instanceof BitmapDrawable);
        return ((BitmapDrawable) drawable).getBitmap();
    }
}
