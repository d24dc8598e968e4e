/*
 * Connects an EnterpriseServiceDetailsActivity to its layout through ButterKnife's helper calls.
 * Five views are looked up and stored in the activity's fields, and the subscribe, call and share
 * views route clicks to onViewClicked. The click views are kept here so unbind can remove their
 * listeners. unbind also clears the activity's fields and can be called only once.
 */
package com.i479630588.gvj.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EnterpriseServiceDetailsActivity_ViewBinding implements Unbinder {
  private EnterpriseServiceDetailsActivity target;

  private View tvSubscribeView;
  private View tvCallView;
  private View tvShareView;

  public EnterpriseServiceDetailsActivity_ViewBinding(EnterpriseServiceDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseServiceDetailsActivity_ViewBinding(final EnterpriseServiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, naming the field in the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tvAnchor, "field 'tvAnchor'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tvReadNumber, "field 'tvReadNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubscribe, "method 'onViewClicked'");
    tvSubscribeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onViewClicked'");
    tvCallView = view;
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
    EnterpriseServiceDetailsActivity target = this.target;
    // The field is nulled first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvAnchor = null;
    target.tvReadNumber = null;

    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
