/*
 * Supplies the pages of a ViewPager carousel of rooms. setRooms stores the list and forces every
 * page to be rebuilt, and getCount and instantiateItem then inflate either one placeholder page or
 * one card per room. Each card shows the cover image, name, floor and a "booked until" or
 * "available until" line whose time comes from DateTimeUtils, stored preferences and the room's
 * own times. The isBooked and bookedUntilTime fields are shared by all pages, so the text a booked
 * page shows depends on which pages were inflated before it. Tapping a card adds a
 * SingleRoomFragment to the hosting activity's back stack.
 */
package com.solteren.workplace.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RoomListPagerAdapter extends PagerAdapter {
  /**
   * Null means no data yet and gives zero pages; an empty list gives one placeholder page.
   */
  public @Nullable List<FreeSpace> roomList = null;

  /**
   * Until-time text shared across pages: set while inflating a booked page, reused by later booked
   * pages, and cleared by any unbooked page.
   */
  public String bookedUntilTime;
  /**
   * Describes only the most recently inflated page, which need not be the page on screen.
   */
  public boolean isBooked = false;

  /**
   * Example: null gives 0 pages, an empty list gives 1, and three rooms give 3.
   */
  @Override
  public int getCount() {
    // An empty list still shows one placeholder page
    return roomList == null ? 0 : roomList.isEmpty() ? 1 : roomList.size();
  }

  @Override
  @NotNull
  public Object instantiateItem(@NotNull ViewGroup container, int position) {
    LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Placeholder path; position is ignored because getCount reports exactly one page here.
    if (roomList == null || roomList.isEmpty()) {
      View view = inflater.inflate(R.layout.item_empty_carousel_view, container, false);
      container.addView(view);
      return view;
    }

    View view = inflater.inflate(R.layout.item_pager_room_view, container, false);

    // Position is within range because getCount returned the list size for a non-empty list.
    FreeSpace room = roomList.get(position);

    // A null entry yields the bare layout, with no data and no click handler.
    if (room == null) {
      container.addView(view);
      return view;
    }


    // Your Booking label setup
    view.findViewById(R.id.your_booking_label).setVisibility(room.getBookingEventId() != null ? View.VISIBLE : View.GONE);
    // The preference mirrors this label, so it holds the booked state of whichever page was
    // inflated last, not necessarily the visible one.
    if (view.findViewById(R.id.your_booking_label).getVisibility() == View.VISIBLE) {
      AppPreferencesHelper.getInstance().setIsRoomBooked(true);
    } else {
      AppPreferencesHelper.getInstance().setIsRoomBooked(false);
    }
    // A booked page keeps any bookedUntilTime left by an earlier booked page; this branch only
    // logs it.
    if (view.findViewById(R.id.your_booking_label).getVisibility() == View.VISIBLE) {
      isBooked = true;
      Timber.tag("final_value_vvv").d( "it is3:room.getEventBookingId()%s",room.getStartedAt());
      Timber.tag("final_value_vvv").d( "it is4:room.getBookingEventId()%s",room.getBookingEventId());

      Timber.tag("getbookeduntiltime").d( "it is 0:bookedUntilTime%s",bookedUntilTime);

    } else {
      // For an unbooked room the shared value is cleared, so the next booked page inflated
      // computes its own until-time.
      isBooked = false;
      bookedUntilTime = null;
      Timber.tag("getbookeduntiltime").d( "it is 0.1:bookedUntilTime%s",bookedUntilTime);
    }

    // Cover image
    if (room.getImage() != null)
      Glide.with(view.getContext())
          .load(room.getImage())
          .asBitmap()
          .centerCrop()
          .into((ImageView) view.findViewById(R.id.cover_image_view));



    if (room.getName() != null)
      ((TextView) view.findViewById(R.id.title_text_view)).setText(room.getName());

    // The floor goes through StringUtils.ordinal and is inserted into the floor_number string.
    if (room.getFloor() != null)
      ((TextView) view.findViewById(R.id.floor_text_view)).setText(container.getResources()
          .getString(R.string.floor_number, StringUtils.ordinal(room.getFloor())));

    // Uses the same bookingEventId test as the label above, so a page showing "your booking"
    // always says booked_until.
    @StringRes int text = R.string.available_until;
    if (room.getBookingEventId() != null) {

      text = R.string.booked_until;
    }

    Timber.tag("getbookeduntiltime").d( "it is 1:bookedUntilTime%s",bookedUntilTime);
    Timber.tag("getbookeduntiltime").d( "it is 1:DateTimeUtils.getNewBookUntilTime()%s",DateTimeUtils.getNewBookUntilTime());
    // Unbooked rooms pick one of three DateTimeUtils until-times based on how far away
    // getStartedAt is; an empty getStartedAt counts as ample availability.
    if (!isBooked) {
      Timber.tag("getbookeduntiltime").d( "it is 2:bookedUntilTime%s",bookedUntilTime);
      Timber.tag("getbookeduntiltime").d( "it is 2:DateTimeUtils.getNewBookUntilTime()%s",DateTimeUtils.getNewBookUntilTime());
      Timber.tag("getbookeduntiltime").d( "it is 2:room.getStartedAt().isEmpty()%s",room.getStartedAt().isEmpty());

      if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {
        // With the extended flag on: empty or more than 60 minutes away uses getBookUntilTime, 30
        // to 60 minutes uses getExtendedBookUntilTime, and anything nearer uses
        // getNewBookUntilTime. For example, 45 minutes away gives the extended time.
        if (room.getStartedAt().isEmpty() || DateTimeUtils.isRoomAvailableForMoreThanSixtyMinutes(room.getStartedAt())) {
          ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
              .getString(text, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));

        } else {

          if (!room.getStartedAt().isEmpty() && DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt())) {
            ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
                .getString(text, DateTimeUtils.getExtendedBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));


          } else {
            ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
                .getString(text, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));

          }
        }


      } else {
        // With the flag off there are only two outcomes: a start at most 30 minutes away uses
        // getNewBookUntilTime, and anything else, including an empty value, uses getBookUntilTime.
        if (!room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt())) {
          Timber.tag("getbookeduntiltime").d( "it is 2.2:bookedUntilTime"+bookedUntilTime +room.getName());
          Timber.tag("getbookeduntiltime").d( "it is 2.2:DateTimeUtils.getNewBookUntilTime()%s",DateTimeUtils.getNewBookUntilTime());
          Timber.tag("getbookeduntiltime").d( "it is 2.2:room.getStartedAt().isEmpty()%s",room.getStartedAt().isEmpty());
          ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
              .getString(text, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));

        } else {
          ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
              .getString(text, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));
          Timber.tag("getbookeduntiltime").d( "it is 2.1:bookedUntilTime"+bookedUntilTime+room.getName() );
          Timber.tag("getbookeduntiltime").d( "it is 2.1:DateTimeUtils.getNewBookUntilTime()%s",DateTimeUtils.getNewBookUntilTime());
          Timber.tag("getbookeduntiltime").d( "it is 2.1:room.getStartedAt().isEmpty()%s",room.getStartedAt().isEmpty());

        }
      }

    } else {
      // && binds tighter than ||, so the time is recomputed only when there is no cached value, or
      // when a non-empty start is under five minutes away. Otherwise the text cached from an
      // earlier booked page is reused.
      if (bookedUntilTime == null || !room.getStartedAt().isEmpty() && DateTimeUtils.isNextTimeLessThanFiveMinsAway(room.getStartedAt())) {

        if (AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned()) {

          // Formats the room's bookedUntil as, for example, "2:30 PM" in the time zone stored in
          // preferences.
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
          TimeZone timeZone = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
          if (timeZone != null) {
            simpleDateFormat.setTimeZone(timeZone);
          }
          Timber.tag("realroomdata").d("it is bookedtime 2"+room.getBookedUntil()+AppPreferencesHelper.getInstance().getDefaultTimeZone()
              +DateTimeUtils.getNewBookUntilTime()+room.getName()+simpleDateFormat.format(room.getBookedUntil()));
          // A stored preference value takes priority over the room's own bookedUntil.
          if (AppPreferencesHelper.getInstance().getBookUntilTime() != null) {
            bookedUntilTime = AppPreferencesHelper.getInstance().getBookUntilTime();
          } else {
            bookedUntilTime = simpleDateFormat.format(room.getBookedUntil());
          }
          Timber.tag("realroomdata").d( "bookedUntilTime:%s",bookedUntilTime );
        } else {

          // Without the extended flag, the fallback is getNewBookUntilTime rather than the room's
          // bookedUntil.
          if (AppPreferencesHelper.getInstance().getBookUntilTime() != null) {
            bookedUntilTime = AppPreferencesHelper.getInstance().getBookUntilTime();
          } else {
            bookedUntilTime = DateTimeUtils.getNewBookUntilTime();
          }

          Timber.tag("getbookeduntiltime").d( "it is 3:Preferences book until"+ AppPreferencesHelper.getInstance().getBookUntilTime()+room.getName());

        }

      }

      Timber.tag("getbookeduntiltime").d("it is 3:bookedUntilTime"+bookedUntilTime+room.getName() );
      Timber.tag("getbookeduntiltime").d( "it is 3:DateTimeUtils.getNewBookUntilTime()%s",DateTimeUtils.getNewBookUntilTime());
      ((TextView) view.findViewById(R.id.availability_text_view)).setText(container.getResources()
          .getString(text, bookedUntilTime + " " + DateTimeUtils.timeZoneAdditionBookedUntil()));
    }


    // The lambda captures this page's room, so each card opens its own room.
    view.setOnClickListener(v -> {
      // The cast requires the page's context to be a BaseActivity.
      FragmentActivity activity = (BaseActivity) v.getContext();
      // The "carousel" source is stored in preferences and also passed to newInstance.
      AppPreferencesHelper.getInstance().setSource("carousel");
      activity
          .getSupportFragmentManager()
          .beginTransaction()
          .setCustomAnimations(R.anim.slide_up, R.anim.slide_bottom,
              R.anim.slide_up, R.anim.slide_bottom)
          .add(R.id.cl_root_view,
              SingleRoomFragment.newInstance(room,"carousel"),
              "SingleRoomFragment %s")
          .addToBackStack("SingleRoomFragment %s")
          .commit();

    });

    container.addView(view);
    return view;
  }


  /**
   * Because getItemPosition returns POSITION_NONE, every page is destroyed and reinflated, which
   * recomputes isBooked and bookedUntilTime in inflation order.
   */
  public void setRooms(List<FreeSpace> roomList) {
    this.roomList = roomList;
    notifyDataSetChanged();
  }


  @Override
  public int getItemPosition(@NotNull Object object) {
    // Treats every existing page as stale, so notifyDataSetChanged always rebuilds all pages
    // instead of reusing them.
    return PagerAdapter.POSITION_NONE;
  }

  @Override
  public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
    // The key object is the page View that instantiateItem added, so it can be removed directly.
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Identity comparison works because instantiateItem returns the page view itself as its key.
    return view == object;
  }
}
