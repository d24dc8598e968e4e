/*
 * Lays three ListView columns side by side in a Dialog at the bottom of the screen, where the
 * library draws scrolling wheels. Here a row is chosen by tapping it, and tapping a row in a
 * column to the left resets the columns to its right to row 0. All three columns appear even when
 * only the first list holds data.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

// Stand-in for the Android-PickerView library (not served): a bottom dialog with three linked list columns; the
// submit button reports the selected index of each column.
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    /**
     * The library accepts null second or third lists and then shows fewer wheels, but this stub
     * does not: show() passes these lists to at(), which reads their size.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        Context context = options.context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Column column1 = new Column(context);
        Column column2 = new Column(context);
        Column column3 = new Column(context);
        column1.list.setOnItemClickListener((parent, view, position, id) -> {
            column1.select(position);
            column2.setItems(at(options2Items, position), 0);
            column3.setItems(at(at(options3Items, position), 0), 0);
        });
        column2.list.setOnItemClickListener((parent, view, position, id) -> {
            column2.select(position);
            column3.setItems(at(at(options3Items, column1.selected), position), 0);
        });
        column3.list.setOnItemClickListener((parent, view, position, id) -> column3.select(position));
        column1.setItems(options1Items, options.option1);
        column2.setItems(at(options2Items, options.option1), options.option2);
        column3.setItems(at(at(options3Items, options.option1), options.option2), options.option3);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, options.cancelText, options.subCalSize, options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = text(context, options.titleText, options.titleSize, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.submitText, options.subCalSize, options.submitColor);
        submit.setOnClickListener(v -> {
            options.listener.onOptionsSelect(column1.selected, column2.selected, column3.selected, v);
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout columns = new LinearLayout(context);
        columns.addView(column1.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(column2.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(column3.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(columns, ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 220));

        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12));
        return view;
    }

    // One column: its items, the selected one in black, the rest grey.
    private class Column extends BaseAdapter {
        final ListView list;
        List<T> items = Collections.emptyList();
        int selected;

        Column(Context context) {
            list = new ListView(context);
            list.setAdapter(this);
        }

        void setItems(List<T> items, int selected) {
            this.items = items;
            select(selected);
            list.setSelection(selected);
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            T item = items.get(position);
            String label = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            TextView view = text(parent.getContext(), label, options.contentTextSize, position == selected ? Color.BLACK : Color.GRAY);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
