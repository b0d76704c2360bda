/*
 * Shows upcoming guest reservations grouped by day inside a tab screen, with a month label that
 * follows the header currently on screen. onCreate places the layout into the tab container,
 * injects dependencies, binds views, attaches the presenter and wires the adapter before asking
 * the presenter for data, and the presenter is then served through showLoading, addData and
 * hideLoading. Pull-to-refresh, back-stack changes and refreshGuestList rebuild the screen by
 * finishing the activity and restarting it with its own intent. Scrolling shows or hides a
 * back-to-top button, and the adapter reports each new sticky header so the month label changes
 * only when the month does.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.DateHeaderDataImpl;
import com.solteren.workplace.data.network.model.DayReservations;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.TextStyle;

import timber.log.Timber;

public class UpcomingGuestListActivity extends TabBaseActivity implements UpcomingGuestListMvpView,
    UpcomingGuestListAdapter.Callback, FragmentManager.OnBackStackChangedListener {

  /**
   * The intent carries no extras, so onCreate reads the "position" extra as its default of -1 when
   * the screen is opened this way.
   */
  public static Intent getStartIntent(Context context) {
    return new Intent(context, UpcomingGuestListActivity.class);
  }

  @BindView(R.id.upcoming_guests_recycler_view)
  @Nullable
  public RecyclerView mRecyclerView;

  @BindView(R.id.dynamicContent)
  @Nullable
  public LinearLayout mDynamicContent;

  @BindView(R.id.month_view)
  @Nullable
  public TextView mMonthView;

  @BindView(R.id.upcoming_guests_refresh)
  @Nullable
  public SwipeRefreshLayout mRefresh;

  @BindView(R.id.floating_top_btn)
  @Nullable
  public FloatingActionButton mFloatToTopButton;

  @BindView(R.id.upcoming_root_view)
  @Nullable
  public CoordinatorLayout upcomingGuestsRootView;

  @Inject
  public UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> presenter;
  @Inject
  public LinearLayoutManager layoutManager;

  public Parcelable recyclerViewState;
  public SkeletonScreen skeletonScreen;

  public UpcomingGuestListAdapter adapter;
  /**
   * Month of the last header that updated the label; it is null until the first header arrives,
   * which forces that first update.
   */
  public Month currentMonth;
  private ArrayList<DateHeaderDataImpl> dateHeaderDataList = new ArrayList<>();
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    /**
     * BottomBar initialization
     */
    mDynamicContent = findViewById(R.id.dynamicContent);
    LinearLayout headerLayout = findViewById(R.id.bottomNavBar);
    // The layout is inflated without a parent and then added to the tab container, and this must
    // happen before ButterKnife.bind runs, otherwise the list, refresh and month views would not
    // yet be in the window and their fields would stay null.
    View view = getLayoutInflater().inflate(R.layout.activity_upcoming_guests, null);
    mDynamicContent.addView(view);

    // Resets the stored item position to 0 on each creation; the refresh listener does the same
    // before restarting.
    AppPreferencesHelper.getInstance().setItemPosition(0);

    // Marks the guests tab as active by swapping its top drawable.
    RadioButton radioButton1 = findViewById(R.id.guests_nav);
    radioButton1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);


    // Injection, binding and attaching happen only when a component exists; the lines that follow
    // use presenter, layoutManager and the bound views with no null check, so they depend on this
    // branch having run.
    ActivityComponent component = getActivityComponent();
    if (component != null) {
      component.inject(this);
      setUnBinder(ButterKnife.bind(this));
      presenter.onAttach(this);
    }
    // The adapter is created and attached before onViewPrepared, because addData and hideLoading
    // write into it.
    adapter = new UpcomingGuestListAdapter(this);
    adapter.setCallback(this);

    layoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(adapter);

    presenter.onViewPrepared();

    // Sets the status bar to white; any exception is only logged, so the rest of setup still runs.
    try {
      Window window = this.getWindow();
      String tag = "Setup upcoming list activity";
      Timber.d(tag);
      if (window != null) {
        int statusBarColor = window.getStatusBarColor();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
      }
    } catch (Exception e) {
      String exceptionTag = "Upcoming Guest List setup() exception log";
      Timber.e(e, exceptionTag);
      Timber.e(e, " error log data");
    }
    if ((recyclerViewState != null) && (mRecyclerView != null) && (mRecyclerView
        .getLayoutManager() != null)) {
      recyclerViewState = Objects.requireNonNull(mRecyclerView.getLayoutManager())
          .onSaveInstanceState();
    }

    // getting the position from previous activity
    int mlastPosition = Objects.requireNonNull(getIntent()).getIntExtra("position", -1);

    // A pull restarts the activity with the same intent and no transition animation; the old
    // instance also notifies its adapter and asks its presenter to reload before it is destroyed.
    mRefresh.setOnRefreshListener(() -> {
      AppPreferencesHelper.getInstance().setItemPosition(0);
      finish();
      startActivity(getIntent());
      adapter.notifyDataSetChanged();
      overridePendingTransition(0,0);
      presenter.onViewPrepared();
    });

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstCompletelyVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition();

        Calendar instance = Calendar.getInstance();
        // Counts partly visible items too: any first item past position 0 shows the button and
        // position 0 hides it, and the isShown checks avoid repeating show or hide calls. For
        // example, a scroll that leaves item 3 at the top gives 3 > 0, so the button appears.
        int mTestInt1 = layoutManager.findFirstVisibleItemPosition();
        int truepos = mTestInt1;

        ImageButton mFloatingButton = mFloatToTopButton;

        if (mFloatingButton != null) {
          // show the scroll top button only when the list has scrolled at some threshold
          int truePosTest = truepos;
          if (truePosTest > 0) {
            if (!mFloatingButton.isShown()) {
              mFloatToTopButton.show();
            }
          } else if (mFloatingButton.isShown()) {
            mFloatToTopButton.hide();
          }
          // The click listener is set again on each scroll event; a tap jumps straight to position
          // 0 with no smooth scrolling.
          mFloatToTopButton.setOnClickListener(v -> {
            mRecyclerView.scrollToPosition(0);
          });
        }

        Timber.d("title test : %s", layoutManager.findFirstCompletelyVisibleItemPosition());
        Timber.d("title test 1 : %s", adapter.pendingDate);
        Timber.d("title test z : %s", adapter.tempDate);
        Timber.d("header position test : %s", adapter.selectedPosition);
        Timber.d("header position test : title %s", adapter.pendingDate);
      }
    });

  }

  @Override
  public void onDestroy() {
    String tag = "destroy upcoming list activity";
    Timber.d(tag);
    // The presenter is detached before the base class tears down the activity.
    presenter.onDetach();
    super.onDestroy();
  }

  @Override
  public void showLoading() {
    // The skeleton placeholder is shown only when no fragment is on top; hideLoading checks for
    // null, so it also works when no skeleton was ever created.
    if(getFragmentManager() != null){
      if (MainActivity.getCurrentTopFragment(getSupportFragmentManager()) == null) {
        skeletonScreen =
                Skeleton.bind(upcomingGuestsRootView)
                        .load(R.layout.item_skeleton_upcoming_guests)
                        .duration(1000).color(R.color.shimmer_color)
                        .shimmer(false).angle(0).show();
      }
    }
  }

  @Override
  public void hideLoading() {
    if (skeletonScreen != null) {
      skeletonScreen.hide();
    }
    // When offline, the empty view is shown once loading ends, even if no data arrived.
    if (!isNetworkConnected()) adapter.showEmptyViewHolder(true);
    if (mRefresh != null) {
      mRefresh.setRefreshing(false);
    }
  }

  @Override
  public void addData(ArrayList<DayReservations> guestsList) {
    // Each day becomes a sticky header (view type 10001, item_sticky_header layout, day date and
    // guest count) followed by that day's guests. For example, two days give header, guests,
    // header, guests. An empty list, or no network, shows the empty view instead.
    if (guestsList.size() != 0 && isNetworkConnected()) {
      adapter.showEmptyViewHolder(false);
      for (DayReservations dayReservations : guestsList) {
        adapter.addHeaderAndData(dayReservations.getUpcomingGuests(), new DateHeaderDataImpl(10001, R.layout.item_sticky_header, dayReservations.getDayDate(), dayReservations
                .getUpcomingGuestCount()));
      }
    } else {
      adapter.showEmptyViewHolder(true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    String tag = "resume upcoming list activity %s";
    Timber.d(tag, adapter.pendingDate);
    presenter.onVisible();
    if (adapter.selectedPosition == -1) {
      mMonthView.setVisibility(View.VISIBLE);
    } else {
      mMonthView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    Timber.d("On stop for Guest List Activity");
  }

  @Override
  public void updateView() {
  }

  /**
   * The toast appears before the connectivity check, so it shows even when offline; the visitorId
   * reaches the presenter only on a connected device, and otherwise a no-internet dialog opens.
   */
  @Override
  public void onItemClick(String name, String lastname, String visitorId) {
    Toast.makeText(UpcomingGuestListActivity.this, "deleted " + name + " " + lastname,
        Toast.LENGTH_SHORT).show();
    if (isNetworkConnected()) {
      presenter.onUserInviteCanceled(visitorId);
    } else {
      showDialog(R.string.no_internet, R.string.no_internet_body);
    }
  }

  @Override
  public void onNavEditClick(int position, ArrayList<UpcomingGuestsList.Visitor> guestList,
                             String guestCount, String guestName, String guestVisitorId) {
    // Logs entries 0 through position inclusive, so position must be less than guestList.size() or
    // get throws IndexOutOfBoundsException.
    for (int i = 0; i <= position; i++) {
      String format = "guest names are final "
          + ":[%s] %s %s %s %s %s %s %s";
      Timber.d(format, i, guestList.get(i).firstName, guestList.get(i).lastName,
          guestList.get(i).email,guestList.get(i).visitId, guestCount, guestName,
          guestVisitorId);
    }
  }

  @Override
  public void refreshGuestList() {
    refreshScreen();
  }

  @Override
  public void onBackStackChanged() {
    refreshScreen();
  }

  @Override
  public void onBackPressed() {
    // After the default back handling, the screen always opens the register visitor screen and
    // finishes itself with no animation.
    super.onBackPressed();
    startActivity(RegisterVisitorActivity.getStartIntent(this));
    this.finish();
    this.overridePendingTransition(0, 0);
  }

  @Override
  public void refreshScreen() {
    finish();
    startActivity(getIntent());
    // The exit animation is set on the activity held by TabBaseActivity rather than on this
    // instance.
    TabBaseActivity.getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
  }

  @Override
  public void onNewHeaderAttached(LocalDate headerText) {
    checkAndUpdateReservationMonth(headerText);
  }

  /**
   * Only a change of month rewrites the label. Headers for 30 March, 31 March and 1 April set
   * MARCH, leave it unchanged, then set APRIL. Names use Locale.US whatever the device locale, and
   * the year is ignored, so two Januarys in a row keep the label.
   */
  private void checkAndUpdateReservationMonth(LocalDate reservationDate) {
    if ((currentMonth == null) || (!currentMonth.equals(reservationDate.getMonth()))) {
      if (mMonthView != null) {
        mMonthView.setText(
            reservationDate.getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase());
      }
      currentMonth = reservationDate.getMonth();
    }
  }
}
