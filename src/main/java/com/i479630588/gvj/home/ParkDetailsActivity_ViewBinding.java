/*
 * Connects ParkDetailsActivity's views for it. The constructor finds each bound view by id, stores
 * the view in the activity's field and, for the location, collect, contact and share views,
 * attaches a debounced listener that forwards the clicked view to onViewClicked. unbind nulls the
 * fields, detaches each listener and may run only once.
 */
package com.i479630588.gvj.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.i479630588.gvj.R;
import com.i479630588.gvj.view.DrawableTextView;
import com.stx.xhb.androidx.XBanner;

public class ParkDetailsActivity_ViewBinding implements Unbinder {
  private ParkDetailsActivity target;

  /**
   * These four references exist only so that unbind can remove their click listeners.
   */
  private View tvLocationView;

  private View tvCollectView;

  private View tvContactParkView;

  private View tvShareView;

  public ParkDetailsActivity_ViewBinding(ParkDetailsActivity target) {
    // The window's decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ParkDetailsActivity_ViewBinding(final ParkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.ivCertification, "field 'ivCertification'", ImageView.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.mLabelsView, "field 'mLabelsView'", LabelsView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    // tvLocation is both a field and a click target. It is found once, then cast to
    // DrawableTextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", DrawableTextView.class);
    tvLocationView = view;
    // Passes the clicked view on, so onViewClicked can switch on its id. Rapid repeated taps
    // collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // Same pattern as tvLocation: the one lookup serves both the tvCollect field and its click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", DrawableTextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact button has no field in the activity. It is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.tvContactPark, "method 'onViewClicked'");
    tvContactParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button is also click-only. Its handler works even before the details have loaded.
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
    ParkDetailsActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvName = null;
    target.ivCertification = null;
    target.mLabelsView = null;
    target.tvArea = null;
    target.tvLocation = null;
    target.tvContent = null;
    target.tvCollect = null;

    // Listeners are removed so the views no longer call into the activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvContactParkView.setOnClickListener(null);
    tvContactParkView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
