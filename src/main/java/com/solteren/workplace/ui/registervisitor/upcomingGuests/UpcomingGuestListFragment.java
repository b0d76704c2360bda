/*
 * Shows upcoming guest visits grouped by day in a RecyclerView with sticky date headers, a month
 * label and a no-network panel. onCreateView binds the views and injects the presenter and layout
 * manager, then attaches this view to the presenter before asking it to prepare; the presenter
 * then reports back through addData, updateView and refreshScreen. The adapter calls back into
 * this fragment when a guest is cancelled, edited or a new header scrolls into view. Both
 * swipe-to-refresh and network retry reload by restarting the host activity's own intent instead
 * of re-querying in place.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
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
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorActivity;
import com.solteren.workplace.utils.NetworkUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.TextStyle;

import timber.log.Timber;

/**
 * Serves both as the presenter's view and as the adapter's click and header callback, so row
 * actions and header changes arrive here.
 */
public class UpcomingGuestListFragment extends KeepStatusBarColorFragment
        implements UpcomingGuestListMvpView,
        UpcomingGuestListAdapter.Callback {

    /**
     * Stays null until component.inject runs in onCreateView; every presenter call below depends
     * on that having happened.
     */
    @Inject
    public UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> presenter;

    /**
     * The same instance is given to the RecyclerView in setupView and queried by the scroll
     * listener for the first visible position.
     */
    @Inject
    public LinearLayoutManager layoutManager;

    @BindView(R.id.upcoming_guests_recycler_view)
    @Nullable
    public RecyclerView mRecyclerView;

    @BindView(R.id.upcoming_guest_bottom_line)
    @Nullable
    public View mBottomLine;

    @BindView(R.id.month_view)
    @Nullable
    public TextView mMonthView;

    @BindView(R.id.upcoming_guests_refresh)
    @Nullable
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.no_network_upcoming_guest_view)
    @Nullable
    public LinearLayout mNoNetworkView;

    @BindView(R.id.upcoming_guest_progress_bar)
    @Nullable
    public ProgressBar mUpcomingGuestProgressBar;

    @BindView(R.id.floating_top_btn)
    @Nullable
    public FloatingActionButton mFloatToTopButton;

    @BindView(R.id.tv_message)
    @Nullable
    public TextView messageTextView;

    @BindView(R.id.tv_message_title)
    @Nullable
    public TextView messageTextViewTitle;

    @BindView(R.id.imageViewEmpty)
    @Nullable
    public ImageView mImageView;

    @BindView(R.id.internet_network_retry)
    @Nullable
    public AppCompatButton mNetworkRetry;

    public ArrayList<DayReservations> mDayEventReservationsArrayList;

    /**
     * Month last written to the month label; null until the first header is attached, so the first
     * header always sets the label.
     */
    public Month currentMonth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_upcoming_guests, container, false);
        // Binding must come right after inflation, since every view field is still null until it
        // runs.
        ButterKnife.bind(this,view);
        Timber.d("fragment createview");


        ActivityComponent component = getActivityComponent();
        // Injection fills the presenter and layout manager, and onAttach gives the presenter this
        // view to report results to.
        if (component != null) {
            component.inject(this);
            presenter.onAttach(this);
        }

        // Runs only after the injection and attach above, because it goes through the injected
        // presenter field.
        presenter.onViewPrepared();

        if (recyclerViewState != null) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            }
        }
        // A pull-to-refresh finishes the host activity and starts it again with the same intent; a
        // transition of 0, 0 turns off the animation so the reload looks like it happens in place.
        mRefresh.setOnRefreshListener(() -> {
            getActivity().finish();
            startActivity(getActivity().getIntent());
            adapter.notifyDataSetChanged();
            hideLoading();
            getActivity().overridePendingTransition(0, 0);
        });

        if (recyclerViewState != null) {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager().onSaveInstanceState();
            }
        }
        getActivity().getIntent().getIntExtra("position", -1);
        return view;
    }

    /**
     * Created in setupView; addData, updateView and onResume all read it, so they depend on
     * setupView having run first.
     */
    public UpcomingGuestListAdapter adapter;

    @NonNull
    public static UpcomingGuestListFragment newInstance() {
        Bundle args = new Bundle();
        UpcomingGuestListFragment fragment = new UpcomingGuestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the status bar, the guest list and the scroll-to-top button.
     */
    @Override
    public void setupView(View view) {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity.
        Window window = Objects.requireNonNull(getActivity()).getWindow();
        if(window != null) {
            Timber.d("set status bar color for event list fragment");
            window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            // The light status bar flag makes the status bar icons dark so they stay visible on
            // the white color set above.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        adapter = new UpcomingGuestListAdapter(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        Timber.d("upcoming guest adapter count : %s", adapter.getItemCount());

        // Starts hidden because the list opens at its first row.
        if (mFloatToTopButton != null) {
            mFloatToTopButton.hide();
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any first visible position above 0 means the top row has scrolled away: position
                // 3 shows the button and position 0 hides it, and the isShown checks avoid calling
                // show or hide again on every scroll event.
                int firitemposition = layoutManager.findFirstVisibleItemPosition();
                Timber.d("first item positionz %s", layoutManager.findFirstCompletelyVisibleItemPosition());
                Timber.d("first item positionz : %s", layoutManager.findFirstVisibleItemPosition());
                Timber.d("first item positionz :: %s", layoutManager.findLastVisibleItemPosition());

                if (mFloatToTopButton != null) {
                    if (firitemposition > 0) {
                        if (!mFloatToTopButton.isShown()) {
                            mFloatToTopButton.show();
                        }
                    } else {
                        if (mFloatToTopButton.isShown()) {
                            mFloatToTopButton.hide();
                        }
                    }

                    // Sets the click listener again on every scroll event, each time replacing the
                    // previous one; a click jumps straight to row 0.
                    mFloatToTopButton.setOnClickListener(v -> mRecyclerView.scrollToPosition(0));
                }
            }
        });
    }


    /**
     * An empty list or no connection only turns on the adapter's empty view holder and adds no
     * rows. Otherwise each day adds one header, built with view type 10001, the sticky header
     * layout, the day's date and its guest count, followed by that day's guests; two days with 3
     * and 1 guests make two addHeaderAndData calls. items must not be null.
     */
    @Override
    public void addData(ArrayList<DayReservations> items) {
        if (items.size() == 0 || !isNetworkConnected()) {
            adapter.showEmptyViewHolder(true);
        } else {
            adapter.showEmptyViewHolder(false);
            for (DayReservations dayReservations : items) {
                DateHeaderDataImpl header = new DateHeaderDataImpl(10001, R.layout.item_sticky_header, dayReservations.getDayDate(), dayReservations.getUpcomingGuestCount());
                adapter.addHeaderAndData(dayReservations.getUpcomingGuests(), header);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("On stop for Guest List Activity");
    }

    /**
     * Every attach sets the updated start date-time, start time and end time preferences back to
     * null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("fragment attached");
        AppPreferencesHelper.getInstance().setUpdatedStartDateTime(null);
        AppPreferencesHelper.getInstance().setUpdatedStartTime(null);
        AppPreferencesHelper.getInstance().setUpdatedEndTime(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("fragment created");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d("fragment onviewcreated");
    }

    /**
     * Detaches the presenter before the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Timber.d("destroy upcoming list activity");
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * The toast is shown before the cancel request is made. The spinner appears only when the
     * progress bar is bound, and with no connection a dialog is shown and the presenter is not
     * called.
     */
    @Override
    public void onItemClick(String fName, String lName, String visitId) {

        Toast.makeText(getContext(), "deleted " + fName + " " + lName, Toast.LENGTH_SHORT).show();
        if (mUpcomingGuestProgressBar != null) {
            showLoading();
        }
        if (isNetworkConnected()) {
            presenter.onUserInviteCanceled(visitId);
        } else {
            showDialog(R.string.no_internet, R.string.no_internet_body);
        }
    }

    /**
     * upto is an inclusive last index, so upto = 2 copies visitors 0, 1 and 2, and visitors must
     * hold at least upto + 1 entries. The four key lists are parallel: index i in each belongs to
     * the same visitor.
     */
    @Override
    public void onNavEditClick(int upto, ArrayList<UpcomingGuestsList.Visitor> visitors, String meetingId, String dateStart, String dateEnd) {

        Intent intent = new Intent(getContext(), UpdateVisitorActivity.class);

        intent.putExtra("maxPosition", upto);

        intent.putExtra("meetingDateStart", dateStart);

        intent.putExtra("meetingDateEnd", dateEnd);

        intent.putExtra("meetingId", meetingId);

        ArrayList<String> keyFirstName = new ArrayList<>();
        ArrayList<String> keyLastName = new ArrayList<>();
        ArrayList<String> keyEmail = new ArrayList<>();
        ArrayList<String> keyVisitId = new ArrayList<>();

        for (int i = 0; i <= upto; i++) {
            // These two extras are overwritten on each pass, so after the loop they hold the names
            // of the visitor at index upto.
            intent.putExtra("firstName", visitors.get(i).firstName);
            intent.putExtra("lastName", visitors.get(i).lastName);

            keyFirstName.add(visitors.get(i).firstName);
            keyLastName.add(visitors.get(i).lastName);
            keyEmail.add(visitors.get(i).email);
            keyVisitId.add(visitors.get(i).visitId);
        }

        intent.putExtra("keyFirstName", keyFirstName);
        intent.putExtra("keyLastName", keyLastName);
        intent.putExtra("keyEmail", keyEmail);
        intent.putExtra("keyVisitId", keyVisitId);
        startActivity(intent);
    }

    /**
     * Saved scroll state of the RecyclerView.
     */
    public Parcelable recyclerViewState;

    /**
     * Called by the adapter when a date header is attached, so the month label follows the scroll
     * position.
     */
    @Override
    public void onNewHeaderAttached(LocalDate date) {
        checkAndUpdateReservationMonth(date);
    }

    /**
     * The label changes only when the month differs from currentMonth: headers for March 30, March
     * 31 and April 1 change it once, to APRIL. The month name is the full US English name in upper
     * case.
     */
    private void checkAndUpdateReservationMonth(LocalDate date) {
        if (currentMonth == null || !currentMonth.equals(date.getMonth())) {
            if (mMonthView != null) {
                mMonthView.setText(date.getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase());
                mBottomLine.setVisibility(View.VISIBLE);
            } else {
                // The bottom line is hidden when there is no month label view to go with it.
                mBottomLine.setVisibility(View.GONE);
            }
            currentMonth = date.getMonth();
        }
    }

    public SkeletonScreen skeletonScreen;

    /**
     * The presenter's onVisible runs on every resume, and the month label is made visible on both
     * branches of the check below. With no connection, the progress bar is swapped for the
     * no-network panel, with its message, icon and icon size taken from resources, plus a retry
     * button. This only happens when the progress bar is bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        // adapter must already exist here, or this line throws.
        Timber.d("resume upcoming list activity %s", adapter.pendingDate);
        presenter.onVisible();

        if (adapter.selectedPosition == -1) {
            mMonthView.setVisibility(View.VISIBLE);
        } else {
            mMonthView.setVisibility(View.VISIBLE);
        }
        if (getContext() != null) {
            if (!NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
                if (mUpcomingGuestProgressBar != null) {
                    mUpcomingGuestProgressBar.setVisibility(View.GONE);
                    mNoNetworkView.setVisibility(View.VISIBLE);
                    messageTextView.setText(R.string.no_internet_body);
                    messageTextViewTitle.setText(R.string.no_internet);
                    mImageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_no_internet));
                    mImageView.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_view_height);
                    mImageView.getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen.image_view_width);
                    mImageView.requestLayout();
                    Timber.d("network not connected");
                    mNetworkRetry.setVisibility(View.VISIBLE);
                    Timber.d("network connection lost");
                    // Retry checks the connection again at click time: if connected it reloads the
                    // screen through refreshGuestList, otherwise it shows the no-internet dialog
                    // again.
                    mNetworkRetry.setOnClickListener(v -> {

                        if (NetworkUtils.INSTANCE.isNetworkConnected(getContext())) {
                            refreshGuestList();
                        } else {
                            showDialog(R.string.no_internet, R.string.no_internet_body);
                            return;
                        }
                    });
                }
            }
        }

    }

    /**
     * Starts the host activity's own intent again, using the no_change and slide_bottom animations
     * for the transition.
     */
    @Override
    public void refreshScreen() {
        startActivity(getActivity().getIntent());
        getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
    }

    @Override
    public void refreshGuestList() {
        refreshScreen();
    }

    /**
     * Inflates the spinner layout into a long toast that fills the screen through Gravity.FILL.
     */
    public void showProgressToast() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_spinner_toast, null);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * The progress bar is shown at once. After 500 ms the adapter is refreshed, and the bar is
     * hidden only if the adapter has items, so an empty adapter leaves it visible. new Handler()
     * uses the looper of the calling thread.
     */
    @Override
    public void updateView() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                mUpcomingGuestProgressBar.setVisibility(View.GONE);
            }
        }, 500);
        mUpcomingGuestProgressBar.setVisibility(View.VISIBLE);
    }

}
