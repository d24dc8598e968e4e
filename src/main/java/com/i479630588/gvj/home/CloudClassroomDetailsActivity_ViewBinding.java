/*
 * Binds the video player and the spacer view of CloudClassroomDetailsActivity into its fields by
 * view id, and clears them again in unbind. No click listeners are set here. Both lookups are
 * required, so a missing view throws.
 */
package com.i479630588.gvj.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CloudClassroomDetailsActivity_ViewBinding implements Unbinder {
  private CloudClassroomDetailsActivity target;

  @UiThread
  public CloudClassroomDetailsActivity_ViewBinding(CloudClassroomDetailsActivity target) {
    // Looks views up under the window's decor view, so setContentView must run first, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudClassroomDetailsActivity_ViewBinding(CloudClassroomDetailsActivity target,
      View source) {
    this.target = target;

    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.standardGSYVideoPlayer, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudClassroomDetailsActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standardGSYVideoPlayer = null;
    target.viewLine = null;
  }
}
