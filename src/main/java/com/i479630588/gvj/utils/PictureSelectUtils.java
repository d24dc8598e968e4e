/*
 * Opens the picture selector for single or multiple picks, previews local images and plays a
 * video. selectSinglePicture and selectMultiPicture both fill the long selectPicture parameter
 * list with fixed crop and compression values; only the multi path first shows a permission hint
 * popup and requests storage and camera permissions, opening the selector only after they are
 * granted. Results come back to the passed Activity under requestCode.
 */
package com.i479630588.gvj.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.R;
import com.i479630588.gvj.view.PermissionHintPopJ;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * PictureSelector相关工具类
 *
 *
 */
public class PictureSelectUtils {

    /**
     * Picks exactly one item with selection mode 1, cropping always on at a 1:1 ratio with a 300
     * by 300 crop size, compression skipped below 100 kb, and no permission request before
     * opening.
     */
    public static void selectSinglePicture(Activity mAC, int selectType, int requestCode){
        selectPicture(
                mAC,
                selectType,
                1,
                1,
                4,
                1,
                true,
                true,
                true,
                true,
                100,
                1,
                1,
                300,
                300,
                true,
                true,
                false,
                true,
                false,
                requestCode);
    }

    /**
     * Unlike selectSinglePicture, this checks permissions first and passes selection mode 2 with
     * min and max counts from the caller; crop follows isCrop, and the other values match the
     * single path.
     */
    public static void selectMultiPicture(Activity mAC, int selectType, int minSelectNum, int maxSelectNum, int requestCode, boolean isCrop){
        PermissionHintPopJ permissionHintPopJ = new PermissionHintPopJ(mAC);
        permissionHintPopJ.setHint(
                StringUtils.getString(R.string.app_name) + "需要访问您的相机用于拍摄图片、发布商圈图片，上传投资人认证证照等功能\n" +
                        "访问您的外置存储用于更换头像、发布商圈图片、上传投资人认证证照等功能。\n" +
                        "拒绝权限将影响app正常使用");
        // The popup is shown before the permission request so the hint is on screen when the
        // request runs; both callbacks dismiss it.
        BasePopupView popView = new XPopup.Builder(mAC)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true)
                .offsetY(200)
                .asCustom(permissionHintPopJ)
                .show();
        // Permission groups are named by the strings PermissionUtils accepts rather than by
        // platform permission names.
        PermissionUtils.permission("STORAGE", "CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The selector opens only from this grant callback, so a denial never
                        // reaches selectPicture.
                        popView.dismiss();
                        selectPicture(mAC, selectType, minSelectNum, maxSelectNum, 4, 2,
                                true, true, isCrop, true, 100,
                                1, 1,
                                300, 300,
                                true, true, false, true, false, requestCode);

                    }

                    @Override
                    public void onDenied() {
                        popView.dismiss();
                        ToastUtils.showShort("不打开权限，无法正常使用");
                    }
                })
                .request();
    }

    public static void selectPicture(Activity mAC, int selectType, int minSelectNum, int maxSelectNum,
                                     int imageSpanCount, int selectionMode, boolean isPreviewImage, boolean isCamera,
                                     boolean isEnableCrop, boolean isCompress, int minimumCompressSize,
                                     int withAspectRatioX, int withAspectRatioY,
                                     int cropImageWideHigh_x, int cropImageWideHigh_y,
                                     boolean freeStyleCropEnabled, boolean isDragFrame,
                                     boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid,
                                     int requestCode){
        // Video selection is fixed to exactly one item, and crop rotation and scaling are off
        // whatever the arguments; multiple-selection crop skipping is always on.
        PictureSelector
                .create(mAC)
                .openGallery(selectType)//全部.PictureMimeType.ofAll() 单独图片 .ofImage() 单独视频.ofVideo() 单独音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(minSelectNum)
                .maxSelectNum(maxSelectNum)
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(imageSpanCount)
                .selectionMode(selectionMode)//单选模式or多选模式,单选 PictureConfig.SINGLE
                .isPreviewImage(isPreviewImage)//是否可预览图片
                .isCamera(isCamera)//是否显示拍照按钮
                .isEnableCrop(isEnableCrop)//是否裁剪
                .rotateEnabled(false)//裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isMultipleSkipCrop(true)
                .isMultipleRecyclerAnimation(true)
                .isCompress(isCompress)//是否压缩
                .minimumCompressSize(minimumCompressSize)// 小于该大小(kb)的图片不压缩
                .withAspectRatio(withAspectRatioX ,withAspectRatioY)
                .cropImageWideHigh(cropImageWideHigh_x,cropImageWideHigh_y)
                .freeStyleCropEnabled(freeStyleCropEnabled)// 是否自由裁剪
                .isDragFrame(isDragFrame)
                .circleDimmedLayer(circleDimmedLayer)
                .showCropFrame(showCropFrame)
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格
                .forResult(requestCode);
    }

    /**
     * Uses the library's default picture style theme and the same Glide engine as selection.
     */
    public static void previewImage(Activity mAC, int position, List<LocalMedia> newList){
        // position is the index in newList where the preview starts; downloading from the preview is
        // turned off.
        PictureSelector.create(mAC)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, newList);
    }

    /**
     * Passes the path unchanged to the library's external video playback.
     */
    public static void previewVideo(Activity mAC, String videoPath){
        PictureSelector.create(mAC).externalPictureVideo(videoPath);
    }
}
