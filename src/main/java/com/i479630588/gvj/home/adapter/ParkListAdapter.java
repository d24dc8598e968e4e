/*
 * Displays each park as a list row and opens that park's details screen when a row is tapped.
 * convert fills the cover image, city, title and certification icon, then merges aptitude and
 * industry tags into one list for the LabelsView. The tag list order decides the tag colours: the
 * label callback compares each position with the aptitude list size, so the two lists must be
 * added in this order. Row clicks come back to this adapter, which registers itself as its own
 * item click listener.
 */
package com.i479630588.gvj.home.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.ParkBean;
import com.i479630588.gvj.bean.TagBean;
import com.i479630588.gvj.home.ParkDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkListAdapter extends BaseQuickAdapter<ParkBean, BaseViewHolder> implements OnItemClickListener {

    public ParkListAdapter() {
        super(R.layout.item_park_list);
        // Registering itself means tapping a row opens the details screen with no setup by the
        // screen that uses the adapter.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParkBean item) {

        // GlideUtils loads the cover image URL from the bean into the row's ImageView, using the
        // adapter's context.
        GlideUtils.loadImage(getContext(), item.getCoverimage(), holder.getView(R.id.ivImage));
        // The certification icon shows only when is_approve equals exactly 1; any other value,
        // such as 0 or 2, hides it.
        holder.setText(R.id.tvLocation, item.getCity())
                .setText(R.id.tvName, item.getPark_title())
                .setGone(R.id.ivCertification, item.getIs_approve() != 1);
        LabelsView mLabelsView = holder.getView(R.id.mLabelsView);
        // A fresh list is built on each bind so that the tags from a recycled row are never
        // carried over.
        List<TagBean> list = new ArrayList<>();
        list.addAll(item.getAptitude_tags_text());
        list.addAll(item.getIndustry_tags_text());
        // Aptitude tags come first and get their own colours
        mLabelsView.setLabels(list, (label, position, data) -> {
            // Positions below the aptitude count take the c_007aff colour pair and the rest take
            // the c_fe973d pair; with 2 aptitude and 3 industry tags, positions 0 and 1 get the
            // first pair and positions 2 to 4 get the second.
            boolean isFirst = position < item.getAptitude_tags_text().size();
            if (isFirst) {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.c_007aff));
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_007aff_alpha10));
            } else {
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.c_fe973d));
                label.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_fe973d_alpha10));
            }
            // The returned tag title is the text the label shows.
            return data.getTag_title();
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped item's id is the only value passed to the details screen, so that screen must
        // load the rest itself.
        ParkDetailsActivity.start(getContext(), getItem(position).getId());
    }

}
