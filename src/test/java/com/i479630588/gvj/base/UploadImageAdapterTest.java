/*
 * Exercises UploadImageAdapter through a subclass capped at three images in a four-column grid.
 * Tapping the add tile opens the picker with its maximum set to the free slots; added images go
 * before the add tile, which is absent once three images fill the grid. Tapping an image opens a
 * preview pager at its index, and tapping an image's close mark removes it and brings the add tile
 * back.
 */
package com.i479630588.gvj.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.i479630588.gvj.Device;
import com.i479630588.gvj.bean.ImageItemBean;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadImageAdapterTest {

    /** A grid of at most three images: an image tile shows android's icon and a close mark, the add tile a text. */
    static class ThreeImagesAdapter extends UploadImageAdapter {
        ThreeImagesAdapter() {
            addItemType(1, android.R.layout.activity_list_item);
            addItemType(2, android.R.layout.simple_list_item_1);
        }

        @Override
        protected int getMaxCount() {
            return 3;
        }

        @Override
        protected int getCloseRes() {
            // text1 serves as the close mark inside an image tile; clicking it removes that image.
            return android.R.id.text1;
        }

        @Override
        protected int getImageRes() {
            return android.R.id.icon;
        }

        @Override
        protected int getRequestCode() {
            return 7;
        }
    }

    @Test
    public void addTilePicksFreeSlotsImagesGoBeforeItAndItComesBackAfterARemoval() throws Exception {
        // Only boot()'s side effects are needed (granted permissions, cleared preferences, the Rx
        // hook); the Device it returns is not used.
        Device.boot();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        ThreeImagesAdapter adapter = new ThreeImagesAdapter();
        // The grid starts with just the add tile, whose path is null in paths().
        adapter.addData(new ImageItemBean(true));
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // Lets the RecyclerView lay out, so findViewHolderForAdapterPosition in tile() finds the
        // holders.
        idle();

        tapAddTile(grid, 0);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // No images yet, so all 3 slots are free and the picker allows 3.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum);

        adapter.addImage(Arrays.asList(media("/sdcard/a.jpg"), media("/sdcard/b.jpg")));
        idle();
        assertEquals("[/sdcard/a.jpg, /sdcard/b.jpg, null]", paths(adapter));
        tapAddTile(grid, 2);
        // Two images occupy slots, leaving 3 - 2 = 1 for the picker.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);

        adapter.addImage(Arrays.asList(media("/sdcard/c.jpg")));
        idle();
        // The third image fills the grid, so the list holds no add tile and three items are
        // uploadable.
        assertEquals("[/sdcard/a.jpg, /sdcard/b.jpg, /sdcard/c.jpg]", paths(adapter));
        assertEquals(3, adapter.getCanUploadData().size());

        tile(grid, 1).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview's content view has the ViewPager as its first child; tapping position 1
        // opens it at page 1 of 3.
        ViewPager pages = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(3, pages.getAdapter().getCount());
        // Dismissed so the preview does not stay among the shown dialogs for later steps.
        preview.dismiss();

        // Closing the first image removes a.jpg and the add tile returns at the end.
        tile(grid, 0).findViewById(android.R.id.text1).performClick();
        idle();
        assertEquals("[/sdcard/b.jpg, /sdcard/c.jpg, null]", paths(adapter));
    }

    private static void tapAddTile(RecyclerView grid, int position) throws Exception {
        // PictureSelector ignores an opening within 800 ms of its last one, whichever test made that.
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0);
        tile(grid, position).performClick();
        idle();
    }

    private static View tile(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so callers
        // idle after every change first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String paths(UploadImageAdapter adapter) {
        List<String> paths = new ArrayList<>();
        for (ImageItemBean item : adapter.getData()) paths.add(item.getPath());
        return paths.toString();
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
