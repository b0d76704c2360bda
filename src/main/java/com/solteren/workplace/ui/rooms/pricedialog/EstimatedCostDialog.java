/*
 * Shows a full-screen dialog with a room's name, cost, booking time and calculated cost. display
 * creates and shows the dialog, then stores the four strings in static fields. onCreateView later
 * reads those fields into the bound text views, onStart stretches the window and sets its
 * animation, and onViewCreated makes the toolbar close the dialog. Because the values are static,
 * every instance shares them, and they hold whatever the latest display call stored.
 */
package com.solteren.workplace.ui.rooms.pricedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;

public class EstimatedCostDialog extends DialogFragment {

    public static final String TAG = "EstimatedCostDialog";

    /**
     * Found with findViewById in onCreateView rather than bound by ButterKnife, and used by
     * onViewCreated, which runs after it.
     */
    public Toolbar toolbar;

    /**
     * Starts empty, so a dialog created without display shows a blank name and ".00" for both cost
     * fields.
     */
    public static String realRoomName = "";
    public static String totalRoomCost = "";
    public static String totalTime = "";
    public static String totalCalculatedCost = "";

    @Nullable
    @BindView(R.id.selected_room_name)
    public TextView mSelectedRoomName;

    @Nullable
    @BindView(R.id.selected_room_total_cost)
    public TextView mSelectedRoomTotalCost;

    @Nullable
    @BindView(R.id.total_time)
    public TextView mSelectedRoomTime;

    @Nullable
    @BindView(R.id.calculated_cost)
    public TextView mCalculatedCost;

    @Nullable
    @BindView(R.id.estimated_total_cost)
    public TextView mTotalCost;

    /**
     * Shows the dialog and stores the values it displays.
     *
     * @param roomName            name of the selected room
     * @param roomCost            total cost of the room
     * @param time                total booking time
     * @param calculatedTotalCost calculated total cost
     * @return the shown dialog
     */
    public static EstimatedCostDialog display(FragmentManager fragmentManager, String roomName, String roomCost, String time, String calculatedTotalCost) {
        EstimatedCostDialog objectContainerDialog = new EstimatedCostDialog();
        // show only schedules the fragment transaction, so the static fields assigned just after
        // it are in place before onCreateView reads them.
        objectContainerDialog.show(fragmentManager, TAG);
        realRoomName = roomName;
        totalRoomCost = roomCost;
        totalTime = time;
        totalCalculatedCost = calculatedTotalCost;
        return objectContainerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootview = inflater.inflate(R.layout.estimated_cost_dialog, container, false);
        // Fills the @BindView fields. The lines below call setText on each one without a null
        // check, so the layout needs every bound id.
        ButterKnife.bind(this, rootview);
        toolbar = rootview.findViewById(R.id.toolbar);

        mSelectedRoomName.setText(realRoomName);
        // Appends ".00" to the raw cost string, so "120" shows as "120.00"; the string is not
        // parsed or rounded.
        mSelectedRoomTotalCost.setText(totalRoomCost + ".00");
        mSelectedRoomTime.setText(totalTime);
        mCalculatedCost.setText(totalCalculatedCost);
        mTotalCost.setText(totalRoomCost + ".00");

        return rootview;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not showing as a dialog, and then there is no
        // window to resize.
        if (dialog == null) {
            return;
        }
        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both sides
        // makes it cover the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
    }

    @Override
    public void onViewCreated(View rootview, Bundle savedInstanceState) {
        super.onViewCreated(rootview, savedInstanceState);

        // The navigation icon and every menu item both dismiss the dialog; the menu listener
        // returns true to mark the click as handled.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        toolbar.setOnMenuItemClickListener(item -> {
            dismiss();
            return true;
        });
    }

}
