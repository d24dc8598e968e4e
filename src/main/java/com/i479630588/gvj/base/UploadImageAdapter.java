/*
 * Base adapter for picking images to upload: picked images come first, followed by one add tile.
 * Tapping the tile opens the picker for the remaining slots. addImage inserts the picked files
 * before the tile and drops the last item once the total passes getMaxCount, and removing an image
 * brings the tile back. Subclasses supply the limit, view ids and request code.
 */
package com.i479630588.gvj.base;

import android.app.Activity;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.i479630588.gvj.bean.ImageItemBean;
import com.i479630588.gvj.utils.GlideUtils;
import com.i479630588.gvj.utils.PictureSelectUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadImageAdapter extends BaseMultiItemQuickAdapter<ImageItemBean, BaseViewHolder> {

    protected abstract int getMaxCount();

    protected abstract int getCloseRes();

    protected abstract int getImageRes();

    protected abstract int getRequestCode();

    // item types: 1 = image, 2 = add button
    @Override
    protected void convert(BaseViewHolder holder, ImageItemBean item) {
        switch (item.getItemType()) {
            case 2:
                holder.itemView.setOnClickListener(v -> openImagePhoto());
                break;
            case 1:
                GlideUtils.loadImage(getContext(), item.getPath(),
                        holder.getView(getImageRes()));
                holder.getView(getCloseRes()).setOnClickListener(v -> {
                    remove(item);
                    // If the last item is still an image after a removal, the list has no add
                    // tile, so one is appended.
                    if (getItem(getItemCount() - 1).getItemType() == 1) {
                        addData(new ImageItemBean(true));
                    }
                });
                // The adapter position is used as the preview index into the list of image paths.
                holder.itemView.setOnClickListener(v -> previewImage(holder.getAdapterPosition()));
                break;
        }
    }

    public List<ImageItemBean> getCanUploadData() {
        List<ImageItemBean> list = new ArrayList<>();
        for (ImageItemBean data : getData()) {
            if (!TextUtils.isEmpty(data.getPath())) {
                list.add(data);
            }
        }
        return list;
    }

    public void addImage(List<LocalMedia> list) {
        // pos is the index of the trailing add tile. For example, max 9 with 3 images plus the
        // tile gives pos 3; six picks make 10 items, so the last one, the tile, is removed,
        // leaving 9 images.
        int pos = getItemCount() - 1;
        List<ImageItemBean> datas = new ArrayList<>();
        for (LocalMedia l : list) {
            ImageItemBean imageItemBean = new ImageItemBean(false);
            imageItemBean.setPath(
                    l.isCompressed() ? l.getCompressPath() : l.isCut() ? l.getCutPath() : l.getPath());
            datas.add(imageItemBean);
        }
        addData(pos, datas);
        if (getItemCount() > getMaxCount()) remove(getItem(getItemCount() - 1));
    }

    private void previewImage(int position) {
        List<String> list = new ArrayList<>();
        for (ImageItemBean bean : getData()) {
            if (bean.getItemType() == 1) {
                list.add(bean.getPath());
            }
        }
        ImagePreview.getInstance()
                .setContext(getContext())
                .setImageList(list)
                .setIndex(position)
                .setShowDownButton(false)
                .start();
    }

    private void openImagePhoto() {
        // The pick limit is getMaxCount minus the images already shown, and the + 1 offsets the
        // tile counted in getItemCount: max 9 with 4 items allows 6 picks.
        PictureSelectUtils.selectMultiPicture(((Activity) getContext()), PictureMimeType.ofImage(), 1, getMaxCount() - getItemCount() + 1, getRequestCode(), true);
    }
}
