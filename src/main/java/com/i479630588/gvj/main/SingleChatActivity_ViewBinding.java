/*
 * Connects SingleChatActivity to its layout. It fills the four header view fields and attaches
 * debouncing click listeners. Taps on the name, subtitle, more button and report button go to
 * onViewClicked(View), and taps on the back button go to the no-argument onViewClicked(). unbind()
 * clears the fields, detaches every listener and throws if called twice.
 */
package com.i479630588.gvj.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;

public class SingleChatActivity_ViewBinding implements Unbinder {
  private SingleChatActivity target;

  private View tvUserNameView;

  private View tvDescView;

  private View ivMoreView;

  private View tvReportView;

  private View ivBackView;

  public SingleChatActivity_ViewBinding(SingleChatActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatActivity_ViewBinding(final SingleChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field or method description, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    // ivMore and tvReport are plain View fields, so no cast is needed.
    target.ivMore = view;
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = view;
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; only its view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which maps to onBackPressed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvUserName = null;
    target.tvDesc = null;
    target.ivMore = null;
    target.tvReport = null;

    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
