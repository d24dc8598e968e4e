/*
 * Connects HeadlinesActivity's views for it. The constructor finds the tab layout and the pager by
 * id, stores them in the activity's fields and gives the back icon a debounced click listener that
 * calls onViewClicked. unbind undoes all of this and can run only once.
 */
package com.i479630588.gvj.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.i479630588.gvj.R;

public class HeadlinesActivity_ViewBinding implements Unbinder {
  private HeadlinesActivity target;

  private View ivBackView;

  public HeadlinesActivity_ViewBinding(HeadlinesActivity target) {
    // The window's decor view is the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HeadlinesActivity_ViewBinding(final HeadlinesActivity target, View source) {
    this.target = target;

    View view;
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeadlinesActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
