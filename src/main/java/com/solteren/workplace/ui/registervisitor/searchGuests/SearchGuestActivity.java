/*
 * Shows a searchable guest list inside the tab screen's shared frame and returns the chosen guest
 * to the caller. onCreate inflates this screen into the frame's dynamic content area, wires the
 * presenter, adapter and RecyclerView, then asks the presenter for data, which comes back through
 * updateGuestList. Typing in the SearchView filters the adapter and switches between the list and
 * a no-match panel. Tapping a guest runs duplicate and own-email checks against stored visitors
 * and starts a membership check. Only when that check reports no member does it set result 200
 * with the guest's details and finish.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.network.model.RegisterGuestList;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.solteren.workplace.utils.DBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import timber.log.Timber;

/**
 * Implements the adapter's Callback so that taps on list rows arrive in onItemClick; the
 * editor-action and focus-change methods do nothing.
 */
public class SearchGuestActivity extends TabBaseActivity implements SearchGuestMvpView,
        TextView.OnEditorActionListener, View.OnFocusChangeListener, SearchGuestListAdapter.Callback {

    /**
     * Slot index read from the starting intent's "position" extra (-1 when absent) and passed back
     * unchanged in the result intent.
     */
    public int position;
    @Inject
    public SearchGuestMvpPresenter<SearchGuestMvpView> presenter;

    @Inject
    public SearchGuestListAdapter adapter;

    @Inject
    public LinearLayoutManager layoutManager;

    @BindView(R.id.search_guests_recycler_view)
    @Nullable
    public RecyclerView mRecyclerView;

    @BindView(R.id.no_match_relativelayout)
    @Nullable
    public RelativeLayout mEmptyRelativeLayout;

    @BindView(R.id.no_match_textview)
    @Nullable
    public TextView mNoMatchTextView;

    @BindView(R.id.dynamicContent)
    @Nullable
    public LinearLayout mDynamicContent;

    @BindView(R.id.bottomNavBar)
    @Nullable
    public LinearLayout mBottomNavBar;

    @BindView(R.id.search_guest_list)
    @Nullable
    public SearchView searchView;

    /**
     * List the adapter is built over in onCreate.
     */
    public List<RegisterGuestList.Guest> guestList;
    public Parcelable recyclerViewState;

    /**
     * Builds the explicit intent that opens this screen. The AtomicReference wrap hands back the
     * same intent object, so a caller that wants a slot index must add the "position" extra
     * itself.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SearchGuestActivity.class);
        return new AtomicReference<>(intent)
                .get();
    }

    /**
     * Opens the keyboard and expands the SearchView so that typing goes straight into the query
     * field; the null check covers a layout where the search view was not bound.
     */
    public void OnSearchClick(View view) {
        showKeyboard();

        if (searchView != null) {
            searchView.setFocusable(true);
            searchView.setIconified(false);
            searchView.requestFocusFromTouch();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves editor actions to the default handling.
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These two views are looked up by hand because ButterKnife.bind only runs later. The
        // screen layout must be added to mDynamicContent before binding, so that the search views
        // inside it can be found.
        mDynamicContent = findViewById(R.id.dynamicContent);
        mBottomNavBar = findViewById(R.id.bottomNavBar);

        // Inflate the screen specific content
        View activityView = getLayoutInflater().inflate(R.layout.activity_search_guest, null);
        mDynamicContent.addView(activityView);

        // Resets the stored item position to 0 and switches the guests tab button to its active
        // icon.
        AppPreferencesHelper.getInstance().setItemPosition(0);
        RadioButton guestNavBar = (RadioButton) findViewById(R.id.guests_nav);
        guestNavBar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);

        // Injection fills presenter, adapter and layoutManager. The adapter is then replaced by
        // one built over a fresh guestList with this activity as context, and that instance is the
        // one the RecyclerView and the callback use.
        getActivityComponent().inject(this);
        guestList = new ArrayList<>();
        adapter = new SearchGuestListAdapter(this, guestList);
        setUnBinder(ButterKnife.bind(this));

        // The presenter is attached before onViewPrepared is called below, so any results it
        // delivers have a view to reach.
        presenter.onAttach(this);

        adapter.setCallback(this);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // If the RecyclerView is missing from the layout, the resulting exception is caught and
        // printed, and setup continues without a list.
        try {
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests the guest data; it comes back through updateGuestList.
        presenter.onViewPrepared();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Attaches this activity's searchable configuration from the SearchManager to the
        // SearchView.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setMaxWidth(Integer.MAX_VALUE);

        // The view is shown expanded and not iconified by default; onActionViewCollapsed then
        // clears the query and the focus.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.onActionViewCollapsed();


        // Resolves, by name, the framework id of the SearchView's inner query text field so that
        // its text colour can be set to black.
        int id = searchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextColor(Color.BLACK);

        // shrink the search icon to nothing
        int searchImgId = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView v = (ImageView) searchView.findViewById(searchImgId);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                0, 0));

        Window window = getWindow();
        // Sets the status bar to white, but only when a window is present.
        if (window != null) {
            int color = window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                    adapter.setFilter(query);
                    searchView.clearFocus();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                if (adapter != null)
                    try {
                        adapter.getFilter().filter(query, new Filter.FilterListener() {
                            public void onFilterComplete(int count) {

                                // For example, typing a name that matches no guest gives a count
                                // of 0, so the list is hidden and the panel shows the typed query
                                // in bold.
                                if (count == 0) {
                                    try {
                                        if (mEmptyRelativeLayout != null) {
                                            mEmptyRelativeLayout.setVisibility(View.VISIBLE);
                                        }
                                        mRecyclerView.setVisibility(View.GONE);

                                        String noMatch = "No match found for <b>" + query + "</b> ";
                                        if (mNoMatchTextView != null)
                                            mNoMatchTextView.setText(Html.fromHtml(noMatch));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        if (mEmptyRelativeLayout != null) {
                                            mEmptyRelativeLayout.setVisibility(View.GONE);
                                        }

                                        mRecyclerView.setVisibility(View.VISIBLE);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                return false;
            }
        });

        try {
            if (recyclerViewState != null && mRecyclerView != null
                    && mRecyclerView.getLayoutManager() != null) {
                recyclerViewState = mRecyclerView.getLayoutManager()
                        .onSaveInstanceState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        position = getIntent().getIntExtra("position", -1);
        // Hides the bottom navigation bar while the soft keyboard is open and shows it again when
        // the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if(isOpen) {
                mBottomNavBar.setVisibility(View.GONE);
                Timber.d("keyboard is open now");
            }
            else {
                mBottomNavBar.setVisibility(View.VISIBLE);
                Timber.d("keyboard is open not now");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the activity is torn down, so it stops delivering results
        // to this view.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onItemClick(String guestId, String guestFirstName, String guestLastName, String guestEmail) {
        Timber.d("On Item click guestId: %s", guestId);
        Timber.d("On Item click guestFirstName: %s", guestFirstName);
        Timber.d("On Item click guestLastName: %s", guestLastName);
        Timber.d("On Item click guestEmail: %s", guestEmail);

        Timber.d("guestId: %s", guestId);

        // The trimmed, null-safe email is used for the membership check and for the checks below.
        String email = guestEmail != null ? guestEmail.trim() : "";

        if (!email.equalsIgnoreCase("")) {
            // Starts the membership check asynchronously. Its answer is read once it has come in,
            // below, not here.
            presenter.isMember(email);
        }

        // The stored visitor list depends on the register state: readAll in register mode,
        // updatedReadAll otherwise. In edit state the duplicate-email check is skipped, but the
        // own-email check does not depend on edit state. Either match shows a toast and returns
        // before any result is prepared. The comparison uses equals, so it is case-sensitive, and
        // an empty email never matches.
        if (AppPreferencesHelper.getInstance().isRegisterState()) {
            for (int i = 0; i < DBUtils.readAll().size(); i++) {
                if (!email.isEmpty() && email.equals(((VisitorItem) DBUtils.readAll().get(i)).email) && !AppPreferencesHelper.getInstance().isEditState()) {
                    Timber.d("DBUtils.readAll(): %s %s", ((VisitorItem) DBUtils.readAll().get(i)).firstName, guestFirstName);
                    Toast.makeText(getBaseContext(), "A guest with the email " + guestEmail + " is already part of your guest list.",
                            Toast.LENGTH_LONG).show();
                    return;
                } else if (!email.isEmpty() && email.equals(AppPreferencesHelper.getInstance().getCurrentUserEmail())) {
                    Toast.makeText(getBaseContext(), "This appears to be your email, please enter a unique guest email address."
                            , Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } else {
            for (int i = 0; i < DBUtils.updatedReadAll().size(); i++) {
                if (!email.isEmpty() && email.equals(((UpdateVisitorItem) DBUtils.updatedReadAll().get(i)).email) && !AppPreferencesHelper.getInstance().isEditState()) {
                    Timber.d("DBUtils.readAll(): %s %s", ((UpdateVisitorItem) DBUtils.updatedReadAll().get(i)).firstName, guestFirstName);
                    Toast.makeText(getBaseContext(), "A guest with the email " + guestEmail + " is already part of your guest list.",
                            Toast.LENGTH_LONG).show();
                    return;
                } else if (!email.isEmpty() && email.equals(AppPreferencesHelper.getInstance().getCurrentUserEmail())) {
                    Toast.makeText(getBaseContext(), "This appears to be your email, please enter a unique guest email address."
                            , Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        // In the result extras, phoneNumber is always empty, email is the original untrimmed
        // value, and position is the value read from the starting intent.
        Intent intent = new Intent();
        intent.putExtra("firstName", guestFirstName);
        intent.putExtra("lastName", guestLastName);
        intent.putExtra("email", guestEmail);
        intent.putExtra("phoneNumber", "");
        intent.putExtra("position", position);

        // The loading indicator stays up until the membership answer arrives. For a member,
        // hideLoading runs and the screen stays open with a toast instead of returning a result.
        showLoading();

        // This waits for the membership check started above to answer; with no check, the guest
        // counts as no member.
        presenter.whenMemberChecked(() -> {
            hideLoading();
            if (!presenter.isMember()) {
                setResult(200, intent);
                finish();
            } else {
                Toast.makeText(getBaseContext(), "This person is already a member, please enter a guest email address.", Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies the presenter each time the screen becomes visible, including right after
        // onCreate on first start.
        presenter.onVisible();
    }

    @Override
    public void showApiError(String message) {
        // Shows the message in a dialog that back presses cannot cancel; only its OK button closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.ok, null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void updateGuestList(@NonNull List<RegisterGuestList.Guest> bookingList) {
        // Adds the fetched guests to the adapter and refreshes the whole list, then hides the
        // loading indicator one second later through a handler on the calling thread's looper.
        adapter.addItems(bookingList);
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(
                this::hideLoading
                , 1000);
    }

}
