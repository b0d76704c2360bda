/*
 * Supplies the guest tab pages to a ViewPager. getItem maps position 0 to the upcoming guest list
 * and position 1 to the visitor registration form, and getCount returns the number passed in at
 * construction.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solteren.workplace.ui.registervisitor.RegisterVisitorFragment;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListFragment;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class MainRegisterGuestPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stays 0 when the one-argument constructor is used, which gives the pager no pages.
     */
    public int pageCount;

    public MainRegisterGuestPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MainRegisterGuestPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        pageCount = tabCount;

    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        switch (position) {
            case 0:
                return new UpcomingGuestListFragment();
            case 1:
                return new RegisterVisitorFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
