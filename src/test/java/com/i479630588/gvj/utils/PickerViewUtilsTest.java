/*
 * Shows the three-column address picker over a two-province tree, starting at indices 0, 1, 0. It
 * then finds the dialog's list columns and text views by walking its view tree, clicks rows and
 * the third text view, and checks the indices the selection callback received. Columns and texts
 * are picked by their position in that walk, so the assertions depend on the order of the dialog's
 * layout.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewUtilsTest {

    @Test
    public void threeLinkedColumnsStartAtTheIndicesAndConfirmReportsTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Place> provinces = places("浙江", "湖北");
        List<List<Place>> cities = Arrays.asList(places("杭州", "宁波"), places("武汉"));
        List<List<List<Place>>> districts = Arrays.asList(
                Arrays.asList(places("西湖", "滨江"), places("海曙")), Arrays.<List<Place>>asList(places("洪山", "江夏")));
        // Each slot starts at -1, so the final check fails for any index the callback never sets.
        int[] chosen = {-1, -1, -1};
        PickerViewUtils.showAddressPickerView(activity, "所在地区", provinces, cities, districts, 0, 1, 0,
                (options1, options2, options3, v) -> {
                    chosen[0] = options1;
                    chosen[1] = options2;
                    chosen[2] = options3;
                });
        // Runs the tasks queued on the main looper so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<ListView> columns = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), columns, texts);
        assertEquals("所在地区", texts.get(1).getText().toString());
        // Province 0 and city 1 select the districts at [0][1], whose only entry is 海曙.
        assertEquals("海曙", ((Place) columns.get(2).getItemAtPosition(0)).name);

        // Picks 湖北, which has a single city, so the expected second index is 0; row 1 of its
        // districts, 江夏, is clicked next.
        columns.get(0).performItemClick(null, 1, 1);
        columns.get(2).performItemClick(null, 1, 1);
        // The third text view found in the walk acts as the confirm control.
        texts.get(2).performClick();
        assertEquals("[1, 0, 1]", Arrays.toString(chosen));
    }

    /**
     * Walks the tree depth first. ListView is tested before ViewGroup, so a list's row views are
     * never visited and texts holds only the dialog's own text views, buttons included because
     * Button extends TextView.
     */
    private static void collect(View v, List<ListView> columns, List<TextView> texts) {
        if (v instanceof ListView) columns.add((ListView) v);
        else if (v instanceof TextView) texts.add((TextView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), columns, texts);
        }
    }

    private static List<Place> places(String... names) {
        List<Place> list = new ArrayList<>();
        for (String name : names) list.add(new Place(name));
        return list;
    }

    /**
     * A minimal item whose picker text is its name, so a column's rows can be read back by name.
     */
    private static class Place implements IPickerViewData {
        final String name;

        Place(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
