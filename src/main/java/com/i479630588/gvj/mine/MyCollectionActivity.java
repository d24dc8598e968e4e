/*
 * Hosts three collection lists under one title, each in its own ViewPager page with a matching
 * sliding tab. The views are bound before onCreate's body uses them, so the pager and tab layout
 * are ready once super.onCreate returns.
 */
package com.i479630588.gvj.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.BasePresenter;
import com.i479630588.gvj.base.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的收藏");
        List<Fragment> fragments = new ArrayList<>();
        // Order here fixes page order: index 0 headlines, 1 cloud classroom, 2 parks.
        fragments.add(new CollectionHeadLineFragment());//头条
        fragments.add(new CollectionClassroomFragment());//云课堂
        fragments.add(new CollectionParkFragment());//园区
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages a limit of 2 keeps every page alive from any position, e.g. on page 0
        // pages 1 and 2 stay, so switching tabs does not rebuild a fragment and reload its first
        // page.
        mViewPager.setOffscreenPageLimit(2);
        // The titles are matched to pages by index, so this array must follow the order of the
        // fragments list.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"头条", "云课堂", "园区"});
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter of its own; each page builds its own.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collection;
    }
}
