/*
 * Hosts two classroom lists in a ViewPager linked to a sliding tab bar: the first tab shows all
 * items, the second only the user's own. It needs no presenter and hides the base toolbar, using
 * its own back icon instead.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 云课堂
 */
public class CloudClassroomActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_cloud_classroom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the title array below: index 0 is "全部" (isMine false) and
        // index 1 is "我的" (isMine true).
        fragments.add(ClassroomListFragment.newInstance(false));
        fragments.add(ClassroomListFragment.newInstance(true));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"全部", "我的"});
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the activity only hosts the tabs; each fragment creates its own
        // presenter.
        return null;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
