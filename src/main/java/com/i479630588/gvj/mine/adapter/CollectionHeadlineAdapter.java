/*
 * Fills collected headline rows from the HeadlinesBean inside each bean and opens the headline
 * detail for a tapped row. Taps on the collect view are left to an outside child-click listener.
 */
package com.i479630588.gvj.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.R;
import com.i479630588.gvj.bean.CollectHeadlineBean;
import com.i479630588.gvj.bean.HeadlinesBean;
import com.i479630588.gvj.home.HeadlineDetailsActivity;
import com.i479630588.gvj.utils.GlideUtils;

public class CollectionHeadlineAdapter extends BaseQuickAdapter<CollectHeadlineBean, BaseViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public CollectionHeadlineAdapter() {
        super(R.layout.item_collection_headline);
        // Row taps are handled here; the collect view is registered separately so its taps go to
        // the child-click listener.
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tvCollect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectHeadlineBean item) {
        HeadlinesBean headlines = item.getHeadlinesmsg();
        GlideUtils.loadImage(getContext(), headlines.getCoverimage(), helper.getView(R.id.ivImage));
        // Every listed headline is collected, so the collect view is fixed in its selected state.
        helper.getView(R.id.tvCollect).setSelected(true);
        // Category name fills the tag, and the read count gets a suffix, e.g. a read_sum of 5
        // gives "5阅读".
        helper.setText(R.id.tvTitle, headlines.getConsult_title())
                .setText(R.id.tvTag, headlines.getCategory_name())
                .setText(R.id.tvAnchor, "示例平台")
                .setText(R.id.tvReadNumber, String.format("%s阅读", headlines.getRead_sum()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the headline id is passed to the detail screen.
        HeadlineDetailsActivity.start(getContext(), getItem(position).getHeadlinesmsg().getId());
    }
}
