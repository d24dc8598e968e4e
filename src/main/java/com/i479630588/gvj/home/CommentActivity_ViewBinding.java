/*
 * Connects a CommentActivity to its layout. The base list binding attaches its own views first.
 * This class then looks up five clickable views, stores two of them in the activity's tvPraise and
 * tvCollect fields, and sends every click to the activity's onViewClicked. The view references
 * kept here exist so unbind can detach each listener. unbind clears the activity fields and
 * listeners, then hands over to the base binding, and may run only once.
 */
package com.i479630588.gvj.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseListActivity_ViewBinding;
import com.i479630588.gvj.view.DrawableTextView;

public class CommentActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CommentActivity target;

  private View tvPraiseView;
  private View tvCollectView;
  private View tvInputView;
  private View tvCommentView;
  private View tvShareView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    // The base binding runs first, so the list views it owns are in place before this class adds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", DrawableTextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", DrawableTextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInput, tvComment and tvShare are not stored on the activity; they are looked up only so
    // their clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvInput, "method 'onViewClicked'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPraise = null;
    target.tvCollect = null;

    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
