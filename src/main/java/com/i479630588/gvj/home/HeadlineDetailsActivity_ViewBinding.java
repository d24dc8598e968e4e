/*
 * Connects HeadlineDetailsActivity's annotated fields and click handler to the views in its
 * layout. The constructor finds each view by id in the source view, checks its type, stores it in
 * the activity's field, and gives six of them a debouncing listener that forwards clicks to
 * onViewClicked. The single-argument constructor uses the window's decor view, so the content view
 * must already be set when it runs. unbind undoes both: it clears the fields and the listeners and
 * can be called only once.
 */
package com.i479630588.gvj.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.i479630588.gvj.R;
import com.i479630588.gvj.view.DrawableTextView;

public class HeadlineDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null value is what marks the bindings as cleared.
     */
    private HeadlineDetailsActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener even after the activity's
     * own field has been cleared.
     */
    private View viewPraise;
    private View viewCollect;
    private View viewRandom;
    private View viewInput;
    private View viewComment;
    private View viewShare;

    public HeadlineDetailsActivity_ViewBinding(HeadlineDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeadlineDetailsActivity_ViewBinding(HeadlineDetailsActivity target,
                                               View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so a layout change that drops or retypes one of these views fails here
        // rather than later with a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tvReadNumber, "field 'tvReadNumber'", TextView.class);
        target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tvAnchor, "field 'tvAnchor'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.rvHeadline = Utils.findRequiredViewAsType(source, R.id.rvHeadline, "field 'rvHeadline'", RecyclerView.class);
        target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rvBusiness, "field 'rvBusiness'", RecyclerView.class);
        // tvPraise is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and then kept for its listener.
        view = Utils.findRequiredView(source, R.id.tvPraise, "field 'tvPraise' and method 'onViewClicked'");
        target.tvPraise = Utils.castView(view, R.id.tvPraise, "field 'tvPraise'", DrawableTextView.class);
        viewPraise = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap on praise or collect reaches onViewClicked only once and does not flip the state
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", DrawableTextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvPraiseNumber is display-only and gets no listener.
        target.tvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tvPraiseNumber, "field 'tvPraiseNumber'", TextView.class);
        // tvRandom, tvInput, tvComment and tvShare have no field in the activity; they are looked
        // up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tvRandom, "method 'onViewClicked'");
        viewRandom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInput, "method 'onViewClicked'");
        viewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvComment, "method 'onViewClicked'");
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HeadlineDetailsActivity target = this.target;
        // A second unbind throws instead of quietly clearing null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views; any access to them
        // after unbind gets null.
        target.tvTitle = null;
        target.tvTag = null;
        target.tvTime = null;
        target.tvReadNumber = null;
        target.tvAnchor = null;
        target.tvContent = null;
        target.rvHeadline = null;
        target.rvBusiness = null;
        target.tvPraise = null;
        target.tvCollect = null;
        target.tvPraiseNumber = null;

        // Removing the listeners breaks the reference from each view back to the activity through
        // its click callback.
        viewPraise.setOnClickListener(null);
        viewPraise = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewRandom.setOnClickListener(null);
        viewRandom = null;
        viewInput.setOnClickListener(null);
        viewInput = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
