/*
 * Supplies the two event pages to a ViewPager: position 0 is the RSVP list, position 1 is the
 * event list, and any other position yields null. getCount returns the count passed in, so that
 * count must be at most two for every page to be non-null.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solteren.workplace.ui.eventlist.EventListFragment;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListFragment;

public class EventListContainerPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;

    public EventListContainerPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * With this constructor pageCount keeps its default 0, so getCount reports no pages.
     */
    public EventListContainerPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RSVPListFragment();
            case 1:
                return new EventListFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
