/*
 * Connects GroupDetailActivity to its layout. It looks up the member list and the group-name view,
 * and sends clicks on the name and the quit button to onViewClicked. The click listeners are
 * debouncing, so rapid repeat taps are dropped. unbind() undoes all of this and may be called only
 * once.
 */
package com.i479630588.gvj.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;
import com.i479630588.gvj.view.MyEditView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  private View mevGroupNameView;

  private View tvQuitView;

  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Without an explicit root view, lookups search under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup throws an exception naming the field and method if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.mevGroupName, "field 'mevGroupName' and method 'onViewClicked'");
    target.mevGroupName = Utils.castView(view, R.id.mevGroupName, "field 'mevGroupName'", MyEditView.class);
    mevGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuit, "method 'onViewClicked'");
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws instead of clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mevGroupName = null;

    mevGroupNameView.setOnClickListener(null);
    mevGroupNameView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
