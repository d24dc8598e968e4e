/*
 * Binds collected cloud-classroom beans to rows and opens the classroom detail when a row is
 * tapped. Each bean wraps a ClassroomBean that supplies every value shown and every value passed
 * to the detail screen, while taps on the collect view are left to whoever registers a child-click
 * listener.
 */
package com.i479630588.gvj.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ClassroomBean;
import com.i479630588.gvj.bean.CollectClassroomBean;
import com.i479630588.gvj.home.CloudClassroomDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

public class CollectionClassroomAdapter extends BaseQuickAdapter<CollectClassroomBean, BaseViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public CollectionClassroomAdapter() {
        super(R.layout.item_collection_classroom);
        // The adapter listens to its own row taps, so no caller needs to set an item listener.
        setOnItemClickListener(this);
        // Marks tvCollect as child-clickable; taps on it reach the child-click listener, not
        // onItemClick.
        addChildClickViewIds(R.id.tvCollect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectClassroomBean item) {
        ClassroomBean classroom = item.getCloudclassroommsg();
        GlideUtils.loadRadiusImage(getContext(), classroom.getCoverimage(), helper.getView(R.id.ivImage), R.dimen.dp5);
        // Every row in this list is already collected, so the collect view is always shown
        // selected.
        helper.getView(R.id.tvCollect).setSelected(true);
        // The read count is formatted as-is with a suffix, e.g. a read_sum of 12 shows as "12阅读";
        // the anchor text is fixed for every row.
        helper.setText(R.id.tvTitle, classroom.getClassroom_title())
                .setText(R.id.tvAnchor, "示例平台")
                .setText(R.id.tvReadNumber, String.format("%s阅读", classroom.getRead_sum()))
                .setText(R.id.tvTime, classroom.getReleasetime_text());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Detail needs id, cover, video and title, all taken from the wrapped ClassroomBean at the
        // tapped position.
        ClassroomBean classroom = getItem(position).getCloudclassroommsg();
        CloudClassroomDetailsActivity.start(getContext(), classroom.getId(), classroom.getCoverimage(), classroom.getVideo(), classroom.getClassroom_title());
    }
}
