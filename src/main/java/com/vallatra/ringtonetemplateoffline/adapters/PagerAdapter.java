/*
 * Supplies the pages of a ViewPager2 that has a fixed page count. Position 0 gets a
 * RingtoneFragment built from two fixed numbers, position 1 gets a CategoriesFragment and position
 * 2 gets a WallsFragment. Any other position falls back to a CategoriesFragment. Each created
 * fragment is also stored by position, so getFragment can hand it back later; it returns null for
 * a position the pager has not created yet.
 */
package com.vallatra.ringtonetemplateoffline.adapters;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.shubhamgupta16.simplewallpaper.fragments.WallsFragment;
import com.vallatra.ringtonetemplateoffline.fragments.CategoriesFragment;
import com.vallatra.ringtonetemplateoffline.fragments.RingtoneFragment;

public class PagerAdapter extends FragmentStateAdapter {
    /**
     * Page count reported to the pager through getItemCount and set once in the constructor.
     */
    private int tabCount;
    /**
     * Filled only by createFragment, where a recreated page overwrites the earlier entry for its
     * position.
     */
    private final SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();

    public PagerAdapter(FragmentManager fm, Lifecycle lifecycle, int tabCount) {
        super(fm, lifecycle);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new CategoriesFragment();
        switch (position) {
            case 0:
                fragment = RingtoneFragment.newInstance(33, 60);
                break;
            case 1:
                fragment = new CategoriesFragment();
                break;
            case 2:
                fragment = new WallsFragment();
                break;
        }
        fragmentSparseArray.put(position, fragment);
        return fragment;
    }


    @Override
    public int getItemCount() {
        return tabCount;
    }

    public Fragment getFragment(int index) {
        return fragmentSparseArray.get(index);
    }
}
