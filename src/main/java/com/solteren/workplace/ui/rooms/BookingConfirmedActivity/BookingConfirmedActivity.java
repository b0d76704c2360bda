/*
 * Shows the details of a just-made room booking, read from a String-to-String HashMap that the
 * caller passes as the "roomBookingDetails" intent extra. onCreate binds the views, loads the room
 * image with Glide, copies each map entry into its TextView and picks a free or priced layout for
 * the cost row. The cost, time and calculation strings are kept in fields so a later tap on the
 * cost row can open EstimatedCostDialog with them. The Done button returns to MainRoomActivity and
 * closes this screen.
 */
package com.solteren.workplace.ui.rooms.BookingConfirmedActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.rooms.pricedialog.EstimatedCostDialog;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class BookingConfirmedActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.room_image)
    public ImageView roomImage;

    @Nullable
    @BindView(R.id.email_confirmation_text)
    public TextView emailConfirmationText;

    @Nullable
    @BindView(R.id.booking_confirmed)
    public TextView mBookingConfirmed;

    @Nullable
    @BindView(R.id.room_capacity)
    public TextView allRoomCapacity;

    @Nullable
    @BindView(R.id.booked_date)
    public TextView bookedDate;

    @Nullable
    @BindView(R.id.arrival_date)
    public TextView arrivalDate;

    @Nullable
    @BindView(R.id.arrival_end_date)
    public TextView arrivalEndDate;

    @Nullable
    @BindView(R.id.meeting_name)
    public TextView meetingName;

    @Nullable
    @BindView(R.id.room_name_and_floor)
    public TextView roomNameAndFloor;

    @Nullable
    @BindView(R.id.meeting_location)
    public TextView meetingRoomLocation;


    @Nullable
    @BindView(R.id.room_price)
    public TextView roomPrice;

    @Nullable
    @BindView(R.id.room_price_tail)
    public TextView mRoomPriceTail ;

    @Nullable
    @BindView(R.id.estimated_cost)
    public TextView estimatedCost;

    @Nullable
    @BindView(R.id.estimated_cost_text)
    public TextView estimatedCostText;

    @Nullable
    @BindView(R.id.estimated_cost_chevron)
    public ImageView mEstimatedCostChevron;

    /**
     * Copied from the booking map in onCreate and passed to EstimatedCostDialog by
     * onEstimatedCostClick; empty until onCreate runs.
     */
    public String selectedRoomCost = "";
    public String selectedRoomTime = "";
    public String selectedCostCalculation = "";
    public String roomName = "";

    public static Intent getStartIntent(Context context) {
        // The returned intent carries no extras, so the caller must add the "roomBookingDetails"
        // map before starting the activity, or onCreate throws.
        AtomicReference<Intent> atomicReference = new AtomicReference<>(new Intent(context, BookingConfirmedActivity.class));
        return atomicReference.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_confirmation_page);
        ActivityComponent component = getActivityComponent();
        // ButterKnife binding happens only when the component exists, and every setText call below
        // relies on the bound view fields.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this));
        }

        // booking details passed in through the intent
        Intent previousIntent = getIntent();
        // Unchecked cast of the serialized extra; if the extra is absent, requireNonNull on the
        // next line throws NullPointerException.
        HashMap<String, String> hashMap = (HashMap<String, String>) previousIntent.getSerializableExtra("roomBookingDetails");
        String roomImageUrl = Objects.requireNonNull(hashMap).get("image");

        if (roomImageUrl != null) {
            if (roomImageUrl.startsWith("https:") || roomImageUrl.startsWith("http:")) {
                Glide.with(BookingConfirmedActivity.this).load(roomImageUrl).asBitmap().centerCrop().into(roomImage);
            } else {
                Glide.with(BookingConfirmedActivity.this).load("https:" + roomImageUrl).asBitmap().centerCrop().into(roomImage);
            }

            Timber.d("hashmap values : %s", Objects.requireNonNull(hashMap).get("image"));
        }


        String bookingConfirmedText = Objects.requireNonNull(hashMap).get("booking_confirmed_text");
        mBookingConfirmed.setText(bookingConfirmedText);

        String emailText = Objects.requireNonNull(hashMap).get("email_text");
        emailConfirmationText.setText(emailText);


        String capacityOfRoom = Objects.requireNonNull(hashMap).get("room_capacity");
        allRoomCapacity.setText(capacityOfRoom);

        String date = Objects.requireNonNull(hashMap).get("booked_date");
        bookedDate.setText(date);

        String beginTime = Objects.requireNonNull(hashMap).get("arrival_time");
        arrivalDate.setText(beginTime);

        String endTime = Objects.requireNonNull(hashMap).get("departure_time");
        arrivalEndDate.setText(endTime);

        String meetingNotes = Objects.requireNonNull(hashMap).get("meeting_name");
        meetingName.setText(meetingNotes);

        String getRoomNameAndFloor = Objects.requireNonNull(hashMap).get("room_title_and_floor");
        roomNameAndFloor.setText(getRoomNameAndFloor);
        // Not shown on this screen; stored for the cost dialog.
        roomName = Objects.requireNonNull(hashMap).get("room_name");

        String getMeetingRoomLocation = Objects.requireNonNull(hashMap).get("meeting_location");
        meetingRoomLocation.setText(getMeetingRoomLocation);
        String roomCollectedPrice = Objects.requireNonNull(hashMap).get("selectedRoomCost");
        Timber.d("estimated room cost is : %s", roomCollectedPrice);

     // Same key as roomCollectedPrice; the field copy outlives onCreate for the click handler.
     selectedRoomCost = Objects.requireNonNull(hashMap).get("selectedRoomCost");
     Timber.d("selected room cost confirmed: %s", selectedRoomCost);
     selectedRoomTime = Objects.requireNonNull(hashMap).get("selectedRoomTime");
     selectedCostCalculation = Objects.requireNonNull(hashMap).get("selectedCostCalculation");

        //conditions for displaying values
        if(roomCollectedPrice== null || roomCollectedPrice.isEmpty() || roomCollectedPrice.equals("$0") || roomCollectedPrice.equals("Free")){

            // Free case, meaning the price is null, empty, "$0" or "Free": the chevron is hidden
            // and estimatedCost is set to "Free", which makes onEstimatedCostClick skip the
            // dialog; roomPrice is left as inflated.
            mEstimatedCostChevron.setVisibility(View.GONE);
            mRoomPriceTail.setVisibility(View.GONE);
            estimatedCost.setText("Free");
            estimatedCostText.setText(R.string.room_cost_text);
        }else {
            // Priced case, for example "$40": the same string fills both roomPrice and
            // estimatedCost, and the chevron stays visible.
            roomPrice.setText(roomCollectedPrice);
            estimatedCost.setText(roomCollectedPrice);
            mRoomPriceTail.setVisibility(View.GONE);
        }


        // Bright status bar
        try {
            // Failures while styling the status bar are logged and swallowed, so the screen still
            // opens.
            Window window = getWindow();
            Timber.d("Setup upcoming list activity");
            if (window != null) {
                window.getStatusBarColor();
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        } catch (Exception ex) {
            Timber.e(ex, "UpdateVisitorActivity setup() exception log");
        }
    }

    @OnClick(R.id.fixedEstimatedCostLayout)
    public void onEstimatedCostClick() {
        Timber.d("selected room cost final cost: %s", selectedRoomCost);
        // Opens the breakdown only for the priced layout, because the free branch in onCreate
        // writes "Free" into estimatedCost.
        if (!estimatedCost.getText().equals("Free") && !estimatedCost.getText().equals("$0")) {
            EstimatedCostDialog.display(getSupportFragmentManager(),roomName, selectedRoomCost,selectedRoomTime,selectedCostCalculation);
        }
    }

    @OnClick(R.id.done_btn)
    public void onDoneClick() {
        // A zero transition removes the animation, and finish drops this screen so Back does not
        // return to it.
        startActivity(MainRoomActivity.getStartIntent(this));
        overridePendingTransition(0, 0);
        finish();
    }
}
