package com.i479630588.gvj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.i479630588.gvj.R;
import com.i479630588.gvj.view.GlideRoundTransform;

/**
 * Glide图片加载工具类
 * 
 */
public class GlideUtils {

    /**
     * 普通图片加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        // Uses the loading color for both the placeholder and the error image, so a failed load
        // looks the same as one still in progress.
        loadImage(context, url, iv, R.color.image_loading);
    }

    /**
     * 普通图片加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     * @param error_res 错误填充图片
     */
    public static void loadImage(Context context, String url, ImageView iv, int error_res) {

        // DiskCacheStrategy.ALL keeps both the fetched original and the decoded result on disk,
        // and the memory cache stays on. No fallback is set, so a null url shows error_res.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res);

        // Glide.with(context) ties the request to that context's lifecycle; passing an Activity
        // cancels the load when it is destroyed.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 普通图片加载显示
     * @param context 上下文
     * @param resID 图片资源
     * @param iv 图片容器
     */
    public static void loadImage(Context context, int resID, ImageView iv) {
        loadImage(context, resID, iv, R.color.image_loading);
    }

    /**
     * 普通图片加载显示
     * @param context 上下文
     * @param resID 图片资源
     * @param iv 图片容器
     * @param error_res 错误填充图片
     */
    public static void loadImage(Context context, int resID, ImageView iv, int error_res) {

        // Same options as the url version; here the model is a drawable resource ID, still cached
        // on disk under ALL.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res);

        Glide.with(context)
                .load(resID)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     */
    public static void loadCircleImage(Context context, String url, ImageView iv) {
        // Circle variants default to a circular loading drawable instead of the plain loading
        // color.
        loadCircleImage(context, url, iv, R.drawable.circle_image_loading);
    }

    /**
     * 圆图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     */
    public static void loadCircleImage(Context context, int resId, ImageView iv) {
        loadCircleImage(context, resId, iv, R.drawable.circle_image_loading);
    }

    /**
     * 圆图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     */
    public static void loadCircleImage(Context context, String url, ImageView iv, int errorID) {

        // Only the circle variants set fallback, so a null url or model also shows errorID.
        // CircleCrop crops to a centered circle, so non-square images lose their edges.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorID)
                .error(errorID)
                .fallback(errorID)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     */
    public static void loadCircleImage(Context context, int resId, ImageView iv, int errorID) {

        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorID)
                .error(errorID)
                .fallback(errorID)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     * @param radiusId 圆角大小dimen ID
     */
    public static void loadRadiusImage(Context context, int resId, ImageView iv, int radiusId) {
        loadRadiusImage(context, resId, iv, R.color.image_loading, radiusId);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     * @param radiusId 圆角大小dimen ID
     */
    public static void loadRadiusImage(Context context, String url, ImageView iv, int radiusId) {
        loadRadiusImage(context, url, iv, R.color.image_loading, radiusId);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     * @param error_res 错误填充图片
     * @param radiusId 圆角大小dimen ID
     */
    public static void loadRadiusImage(Context context, String url, ImageView iv, int error_res, int radiusId) {

        // radiusId must be a dimen resource; getDimensionPixelOffset turns it into whole pixels,
        // e.g. 8dp on a 2.0 density screen gives 16.
        RoundedCorners roundedCorners= new RoundedCorners(context.getResources().getDimensionPixelOffset(radiusId));

        // Once a transformation is set, Glide no longer adds the crop implied by the ImageView's
        // scale type, so corners are rounded on the whole bitmap before the view scales it.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     * @param error_res 错误填充图片
     * @param radiusId 圆角大小dimen ID
     */
    public static void loadRadiusImage(Context context, int resId, ImageView iv, int error_res, int radiusId) {

        RoundedCorners roundedCorners= new RoundedCorners(context.getResources().getDimensionPixelOffset(radiusId));

        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res);

        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     * @param error_res 错误填充图片
     * @param radius 圆角大小
     */
    public static void showRadiusImage(Context context, String url, ImageView iv, int error_res, int radius) {

        // radius is passed to GlideRoundTransform as given, unlike loadRadiusImage, which reads a
        // dimen resource ID.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res)
                .transform(new GlideRoundTransform(context, radius));

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     * @param error_res 错误填充图片
     * @param radius 圆角大小
     */
    public static void showRadiusImage(Context context, int resId, ImageView iv, int error_res, int radius) {

        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(error_res)
                .error(error_res)
                .transform(new GlideRoundTransform(context, radius));

        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param url 图片地址
     * @param iv 图片容器
     * @param radius 圆角大小
     * @param leftTop 左上角是否需要圆角
     * @param rightTop 右上角是否需要圆角
     * @param leftBot 左下角是否需要圆角
     * @param rightBot 右下角是否需要圆角
     */
    public static void showRadiusImage(Context context, String url, ImageView iv, int radius,
            boolean leftTop, boolean rightTop, boolean leftBot, boolean rightBot) {

        // A new transform per call keeps one request's corner flags from affecting another.
        GlideRoundTransform transform = new GlideRoundTransform(context, radius);
        // The flags must be set before the request starts, because the transform is applied later
        // during decoding.
        transform.setNeedCorner(leftTop, rightTop, leftBot, rightBot);
        // These overloads take no error drawable and always show the loading color for placeholder
        // and error.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.image_loading)
                .error(R.color.image_loading)
                .transform(transform);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 圆角图加载显示
     * @param context 上下文
     * @param resId 图片资源
     * @param iv 图片容器
     * @param radius 圆角大小
     * @param leftTop 左上角是否需要圆角
     * @param rightTop 右上角是否需要圆角
     * @param leftBot 左下角是否需要圆角
     * @param rightBot 右下角是否需要圆角
     */
    public static void showRadiusImage(Context context, int resId, ImageView iv, int radius,
            boolean leftTop, boolean rightTop, boolean leftBot, boolean rightBot) {

        GlideRoundTransform transform = new GlideRoundTransform(context, radius);
        transform.setNeedCorner(leftTop, rightTop, leftBot, rightBot);
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.image_loading)
                .error(R.color.image_loading)
                .transform(transform);

        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(iv);
    }
}
