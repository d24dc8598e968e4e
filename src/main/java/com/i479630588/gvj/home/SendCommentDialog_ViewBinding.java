/*
 * Connects a SendCommentDialog to its views: the constructor looks up the required content
 * EditText and the send button, and routes debounced send-button clicks to the dialog's
 * onViewClicked. unbind undoes this once.
 */
package com.i479630588.gvj.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  private View btSend;

  public SendCommentDialog_ViewBinding(SendCommentDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SendCommentDialog_ViewBinding(
      final SendCommentDialog target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
    btSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendCommentDialog target = this.target;
    // A second unbind call fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    btSend.setOnClickListener(null);
    btSend = null;
  }
}
