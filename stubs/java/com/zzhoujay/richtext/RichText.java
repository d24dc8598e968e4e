package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the zzhoujay RichText library (not served): shows HTML in a TextView, images loaded with Glide,
// link taps go to urlClick (false opens the link normally), image taps to imageClick with all image urls.
public class RichText {
    private final String html;
    private OnImageClickListener imageClick;
    private OnUrlClickListener urlClick;

    private RichText(String html) {
        this.html = html;
    }

    // Images are cached by Glide, so there is no cache dir to set up.
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClick = listener;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClick = listener;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, source -> loadImage(textView, source), null));
        List<String> imageUrls = new ArrayList<>();
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            int index = imageUrls.size();
            imageUrls.add(span.getSource());
            setClick(text, span, v -> {
                if (imageClick != null) imageClick.imageClicked(imageUrls, index);
            });
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            setClick(text, span, v -> {
                if (urlClick == null || !urlClick.urlClicked(span.getURL())) span.onClick(v);
            });
            text.removeSpan(span);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setClick(SpannableStringBuilder text, Object span, View.OnClickListener listener) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // Empty until Glide has the bitmap, then sized to the TextView's width.
    private static Drawable loadImage(TextView textView, String source) {
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) width = bitmap.getWidth();
                holder.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                holder.setLevel(1);
                holder.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }

    public interface OnImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    public interface OnUrlClickListener {
        boolean urlClicked(String url);
    }
}
