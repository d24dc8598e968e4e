/*
 * Binds collected parks to rows showing city, name, a certification mark and a colour-coded tag
 * list, and opens the park detail on a row tap. Each row reads a ParkBean wrapped in the collect
 * bean; the collect view is left to an outside child-click listener.
 */
package com.i479630588.gvj.mine.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.CollectParkBean;
import com.i479630588.gvj.bean.ParkBean;
import com.i479630588.gvj.bean.TagBean;
import com.i479630588.gvj.home.ParkDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionParkAdapter extends BaseQuickAdapter<CollectParkBean, BaseViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public CollectionParkAdapter() {
        super(R.layout.item_collection_park);
        // tvCollect taps are routed to the child-click listener; other row taps come back to
        // onItemClick below.
        addChildClickViewIds(R.id.tvCollect);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectParkBean item) {
        ParkBean park = item.getParkmmsg();
        GlideUtils.loadImage(getContext(), park.getCoverimage(), helper.getView(R.id.ivImage));
        // Rows here are all collected parks, so the collect view always shows as selected.
        helper.getView(R.id.tvCollect).setSelected(true);
        // The certification icon is hidden unless is_approve equals 1, so any other value,
        // including 0, hides it.
        helper.setText(R.id.tvLocation, park.getCity())
                .setText(R.id.tvName, park.getPark_title())
                .setGone(R.id.ivCertification, park.getIs_approve() != 1);
        LabelsView mLabelsView = helper.getView(R.id.mLabelsView);
        // A new list is built on each bind with aptitude tags first and industry tags after, which
        // the colour rule below depends on.
        List<TagBean> tags = new ArrayList<>();
        tags.addAll(park.getAptitude_tags_text());
        tags.addAll(park.getIndustry_tags_text());
        mLabelsView.setLabels(tags, (label, index, bean) -> {
            // Index tells the two kinds apart: with 2 aptitude and 3 industry tags, indexes 0 and
            // 1 get the blue colours and 2 to 4 the orange.
            boolean qualification = index < park.getAptitude_tags_text().size();
            if (qualification) {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.c_007aff));
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_007aff_alpha10));
            } else {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.c_fe973d));
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_fe973d_alpha10));
            }
            // The returned title is the text the label shows.
            return bean.getTag_title();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the park detail with the id of the tapped row's park.
        ParkDetailsActivity.start(getContext(), getItem(position).getParkmmsg().getId());
    }
}
