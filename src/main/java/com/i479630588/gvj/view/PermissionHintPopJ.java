package com.i479630588.gvj.view;

import android.content.Context;
import android.widget.TextView;

import com.i479630588.gvj.R;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * A card explaining why a permission is about to be requested, shown while the system asks.
 */
public class PermissionHintPopJ extends PositionPopupView {

    private String hint;
    private TextView tvHint;

    public PermissionHintPopJ(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_permission_hint_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvHint = findViewById(R.id.tvHint);
        tvHint.setText(hint);
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Before the first show() the layout is not inflated yet; onCreate applies the text then.
        if (tvHint != null) tvHint.setText(hint);
    }
}
