/*
 * Provides the two pages of a tabbed pager. Position 0 builds a new OffersFragment, any other
 * position builds a ShareandEarnFragment, and the tab titles come from a fixed array in the same
 * order.
 */
package com.obtebex.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtebex.fragment.OffersFragment;
import com.obtebex.fragment.ShareandEarnFragment;

public class MyViewPagerAdapter extends FragmentPagerAdapter {


    final int PAGE_COUNT = 2;
    /**
     * Must stay in the same order as the cases in getItem and hold PAGE_COUNT entries, since
     * getPageTitle indexes it directly.
     */
    private String tabTitles[] = new String[]{"Offers","Share and Earn"};



    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {


        Fragment fragment=null;
        switch (position) {
            case 0:
                fragment= new OffersFragment();
                break;

            // With PAGE_COUNT at 2, this branch handles position 1.
            default:
                fragment= new ShareandEarnFragment();

                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }


}
