/*
 * Shows news categories as swipeable tabs. onCreate hides the base toolbar and asks the presenter
 * for the category list. The presenter answers through setKindList, which builds one
 * HeadlineListFragment per category, keyed by its id, and hands them to a ViewPager that the
 * SlidingTabLayout labels with the category names. The back icon leaves through onBackPressed.
 */
package com.i479630588.gvj.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.i479630588.gvj.R;
import com.i479630588.gvj.base.BaseActivity;
import com.i479630588.gvj.base.ViewPagerAdapter;
import com.i479630588.gvj.bean.KindBean;
import com.i479630588.gvj.home.presenter.HeadlinesContract;
import com.i479630588.gvj.home.presenter.HeadlinesModel;
import com.i479630588.gvj.home.presenter.HeadlinesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯快递
 */
public class HeadlinesActivity extends BaseActivity<HeadlinesContract.Presenter> implements HeadlinesContract.View {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        mPresenter.getKindList();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_headlines;
    }

    @Override
    protected HeadlinesContract.Presenter createPresenter() {
        return new HeadlinesPresenter(this, new HeadlinesModel());
    }

    @Override
    public void setKindList(List<KindBean> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        // titles is filled in step with fragmentList, so tab i always names fragment i.
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            KindBean kindBean = list.get(i);
            fragmentList.add(HeadlineListFragment.newInstance(kindBean.getId()));
            titles[i] = kindBean.getName();
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps every page alive once created. For example, 4 categories give a limit of 3, so
        // swiping never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
        // Linked after the adapter is set, so the tab count matches the pages.
        mSlidingTabLayout.setViewPager(mViewPager, titles);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
