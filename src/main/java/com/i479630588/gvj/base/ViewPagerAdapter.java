package com.i479630588.gvj.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private SparseArray<String> tags = new SparseArray<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the visible page reaches RESUMED, so a BaseListFragment page does its first load
        // only when shown.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        // The caller's list is copied, so changing it later does not affect the pages.
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    public void setFragmetList(List<Fragment> fragmetList) {
        this.fragments.clear();
        this.fragments.addAll(fragmetList);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int index) {
        // The index must be within range or this throws.
        this.fragments.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 根据tag获取fragment
     */
    public Fragment getFragmentByTag(int position) {
        // The state adapter adds its pages without a tag, so the page is looked up among the
        // fragments the manager holds.
        Fragment fragment = fragments.get(position);
        return fragmentManager.getFragments().contains(fragment) ? fragment : null;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is built again after the list changes, so replaced or removed fragments are
        // not kept on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = makeFragmentName(container.getId(), position);
        // Each position's name is recorded when its page is instantiated.
        tags.put(position, tag);
        return super.instantiateItem(container, position);
    }

    private static String makeFragmentName(int viewId, long id) {
        // The name is built from the container id and position, e.g. container 42 at position 1
        // gives android:switcher:42:1.
        return "android:switcher:" + viewId + ":" + id;
    }
}
