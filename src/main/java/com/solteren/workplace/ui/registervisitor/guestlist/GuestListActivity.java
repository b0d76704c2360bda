/*
 * Shows the guest list of the visitor-registration flow in a RecyclerView whose items are read
 * from the database when the screen is created. onCreate injects the presenter, binds the views
 * and fills the adapter from the database. The activity passes itself to the adapter as its
 * data-change listener. Edited guests come back through onActivityResult, which updates the
 * adapter, the visitors list and the database together. A "data_action" broadcast, registered in
 * onResume and released in onStop, restarts the screen, and a home-press flag picks the presenter
 * call that the next onResume makes.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.Cache;
import com.solteren.workplace.R;
import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.HomeWatcher;
import com.solteren.workplace.utils.OnDataChangeListener;
import com.solteren.workplace.utils.OnHomePressedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import timber.log.Timber;

public class GuestListActivity extends BaseActivity
        implements GuestListMvpView, View.OnFocusChangeListener, FragmentManager.OnBackStackChangedListener, OnDataChangeListener {

    @Inject
    public GuestListMvpPresenter<GuestListMvpView> presenter;

    @BindView(R.id.register_guest_start_date)
    @Nullable
    public TextView mRegisterGuestStartDate;

    @BindView(R.id.no_guests_text)
    @Nullable
    public RelativeLayout noGuestsText;

    @BindView(R.id.submit_users_btn)
    @Nullable
    public TextView mSubmitButton;

    @BindView(R.id.guest_item_list)
    @Nullable
    public RecyclerView listView;

    @BindView(R.id.top_guest_line)
    @Nullable
    public View topGuestLineView;

    /**
     * populateItems replaces this with the rows from DBUtils.readAll. onActivityResult and
     * deleteItems keep it in step with the adapter's own lists.
     */
    @NonNull
    public ArrayList<VisitorItem> visitors = new ArrayList<>();
    /**
     * Set by the HomeWatcher listener from onResume, read and cleared by the next onResume, and
     * cleared again in onDestroy.
     */
    public boolean homePressed = false;

    /**
     * Returns an explicit intent for this activity; the AtomicReference only wraps and unwraps the
     * same instance.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, GuestListActivity.class);
        AtomicReference<Intent> startIntent = new AtomicReference<>(intent);
        return startIntent.get();
    }

    @Inject
    public LinearLayoutManager layoutManager;
    public GuestListAdapter adapter;

    // Restarts this screen when a "data_action" broadcast arrives
    public BroadcastReceiver mReceiverLocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // finish followed by startActivity(getIntent()) recreates the screen with its original
            // intent, so onCreate rereads the database. The zero transition hides the restart, and
            // any failure is only logged.
            try {
                finish();
                startActivity(getIntent());
                adapter.notifyDataSetChanged();
                overridePendingTransition(0, 0);
            } catch(Exception e) {
                Timber.e(e, "BroadcastReceiver RegisterVisitorActivity exception log");
            }
        }
    };

    /**
     * Visitors queued for deleteItems; the list is emptied after each run.
     */
    @NonNull
    public ArrayList<VisitorItem> pendingDeletes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_guest_list);
        // Resets the stored item position to 0 every time the screen is created.
        AppPreferencesHelper.getInstance().setItemPosition(0);

        // Injection has to come before binding and onAttach, because initViews reads the presenter
        // and the bound views.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);

            setUnBinder(ButterKnife.bind(this));

            presenter.onAttach(GuestListActivity.this);
        }

        // A failure in initViews is logged so the rest of onCreate still runs.
        try {
            initViews();
        } catch (Exception e) {
            Timber.e(e, "RegisterVisitorActivity setup() exception log");
        }

        populateItems();

        // This manager replaces the injected one. Returning false from canScrollVertically stops
        // the list from scrolling vertically on its own.
        layoutManager = new LinearLayoutManager(Cache.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is set here, and populateItems has already built it.
        listView.setAdapter(adapter);

        //Upcoming guests
        presenter.upcomingGuests();
    }

    private void populateItems() {
        // The cast assumes readAll returns an ArrayList; any other List type throws
        // ClassCastException. The adapter receives the same list, with this activity as its
        // OnDataChangeListener.
        visitors = (ArrayList<VisitorItem>) DBUtils.readAll();
        adapter = new GuestListAdapter(GuestListActivity.this, visitors, this);
    }

    @Override
    public void onDataChanged(int size) {
        // The new size is ignored; only the submit-button state is refreshed.
        submitButtonLogic();
    }

    public void initViews() {

        // The current date is shown only when the presenter has no start date.
        final Calendar c = Calendar.getInstance();
        // Locale.US keeps the weekday and month names in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US);
        if (presenter.getStartDate() != null) {
            mRegisterGuestStartDate.setText(presenter.getStartDate());
        } else {
            mRegisterGuestStartDate.setText(sdf.format(c.getTime()));
        }

        Window window = getWindow();
        if (window != null) {
            window.getStatusBarColor();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void showApiError(String error) {
        // The dialog cannot be dismissed by back or an outside tap; its single OK button has a
        // null listener, so it simply closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme);
        builder.setTitle("Something went wrong");
        builder.setMessage(error);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each queued visitor is deleted from the database by id, then removed from the adapter's
     * fitems and original lists and from visitors; removal matches by VisitorItem.equals. The
     * queue is cleared only after the loop, so it is not changed while it is being iterated.
     */
    public void deleteItems() {
        for (VisitorItem visitorItem : pendingDeletes) {
            VisitorItem.delete(VisitorItem.class, visitorItem.getId());
            adapter.fitems.remove(visitorItem);
            adapter.original.remove(visitorItem);
            adapter.notifyDataSetChanged();
            visitors.remove(visitorItem);
        }
        pendingDeletes.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        try {
            // Request 201 carries speech-recognizer results; on success the soft keyboard is asked
            // to show.
            if (requestCode == 201 && resultCode == RESULT_OK) {
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            }
            // Request 202 with result code 200 carries one visitor's fields. A position of 2, for
            // example, overwrites adapter item 2 in place; -1 builds a new VisitorItem and appends
            // it to the adapter and visitors. Either way the visitor is written with
            // DBUtils.writeOne, and missing extras end in a logged exception.
            if (requestCode == 202 && resultCode == 200) {
                int myInt = data.getExtras().getInt("position");

                VisitorItem visitor;
                if (myInt >= 0) {
                    System.out.println("RegisterVisitorActivity position " + myInt);
                    visitor = adapter.getItem(myInt);
                } else {
                    visitor = new VisitorItem();
                }

                visitor.firstName = data.getExtras().getString("firstName");
                visitor.lastName = data.getExtras().getString("lastName");
                visitor.email = data.getExtras().getString("email");
                visitor.phoneNumber = data.getExtras().getString("phoneNumber");

                if (myInt == -1) {
                    adapter.add(visitor);
                    visitors.add(visitor);
                }
                submitButtonLogic();
                adapter.notifyDataSetChanged();

                DBUtils.writeOne(visitor);
            }
        } catch (Exception e) {
            Timber.e(e, "RegisterVisitorActivity onActivityResult exception log");
        }
    }

    @Override
    public void openSubmitGuests() {

    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling the user goes to MainActivity, and this activity is
        // finished without a transition animation.
        super.onBackPressed();
        startActivity(MainActivity.getStartIntent(GuestListActivity.this));
        GuestListActivity.this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the framework teardown in super.onDestroy.
        presenter.onDetach();
        homePressed = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This registration is paired with unregisterReceiver in onStop, whose try/catch absorbs
        // the exception Android throws for a receiver that is not registered.
        registerReceiver(mReceiverLocation, new IntentFilter("data_action"));
        submitButtonLogic();
        // A home press sets homePressed, so returning to the app runs onVisible and clears the
        // flag; any other resume asks the presenter for the location.
        if (homePressed) {
            presenter.onVisible();
            homePressed = false;
        } else {
            presenter.displayLocation();
        }
        // A new HomeWatcher is created and started on every resume.
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                homePressed = true;
            }
            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            // Added here and removed in onStop, so the listener is attached only while the screen
            // is visible.
            fragmentManager.addOnBackStackChangedListener(this);
        }

        // With at least one adapter item the top line shows and the empty-state view hides; with
        // zero items it is the other way round.
        if (adapter.getItemCount() > 0) {
            topGuestLineView.setVisibility(View.VISIBLE);
            noGuestsText.setVisibility(View.GONE);
        } else {
            topGuestLineView.setVisibility(View.GONE);
            noGuestsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            unregisterReceiver(mReceiverLocation);
        } catch(Exception e) {
            Timber.e(e, "onStop RegisterVisitorActivity exception log");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    @Override
    public void displayWorkplaceLocation(String location) {

    }

    /**
     * The submit button is enabled whatever the list holds.
     */
    public void submitButtonLogic() {
        boolean enableSubmitButton = true;
        mSubmitButton.setEnabled(enableSubmitButton);
    }
}
