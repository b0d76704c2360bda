/*
 * Shows the room lists, one per floor, as swipeable pages under a tab strip inside the tab frame.
 * onCreate inflates the layout, injects the presenter and pager adapter, links the pager and tabs
 * both ways, attaches the presenter and asks it for the free rooms. showRooms is the view callback
 * that receives those lists.
 */
package com.solteren.workplace.ui.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.ui.tabs.TabBaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The free rooms by floor as a screen of its own (RoomListsFragment shows the same in the meetings
 * tab): one tab per floor list, each page a RoomListFragment.
 */
public class RoomListsActivity extends TabBaseActivity implements RoomListsMvpView {

    @Inject
    public RoomListsMvpPresenter<RoomListsMvpView> presenter;

    @Inject
    public RoomListsPagerAdapter pagerAdapter;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout dynamicContent = findViewById(R.id.dynamicContent);
        // Inflating against the container without attaching gives the view that container's layout
        // params before the explicit addView.
        View layout = getLayoutInflater().inflate(R.layout.activity_room_lists, dynamicContent, false);
        dynamicContent.addView(layout);
        tabLayout = layout.findViewById(R.id.tab_layout);
        viewPager = layout.findViewById(R.id.room_lists_view_pager);

        // Injection has to come before setAdapter, since pagerAdapter is an injected field.
        getActivityComponent().inject(this);
        viewPager.setAdapter(pagerAdapter);
        // Swiping moves the selected tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        presenter.onAttach(this);
        presenter.getAvailableRooms();
    }

    @Override
    public void showRooms(@NonNull List<RoomList> rooms) {
        pagerAdapter.setRooms(rooms);
        // Tabs are rebuilt only when their count differs from the number of lists. The offscreen
        // limit is at least 1, so an empty list gives 1 and four lists give 4, which keeps every
        // page alive.
        if (tabLayout.getTabCount() != rooms.size()) {
            tabLayout.removeAllTabs();
            for (RoomList room : rooms) {
                tabLayout.addTab(tabLayout.newTab().setText(room.getRoomTitle()));
            }
            viewPager.setOffscreenPageLimit(Math.max(1, rooms.size()));
        }
        // The pager then moves to the tab position the presenter reports.
        viewPager.setCurrentItem(presenter.getSelectedTabPosition());
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }
}
