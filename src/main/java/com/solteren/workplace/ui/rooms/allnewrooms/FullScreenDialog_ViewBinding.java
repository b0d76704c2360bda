/*
 * Butterknife binding for FullScreenDialog. The constructor looks up optional views by id, stores
 * them in the dialog's fields, and attaches the filter-applying handler to the required view-rooms
 * button. That handler dismisses the dialog, saves its selected floor, room type, capacity and
 * amenities to AppPreferencesHelper, and restarts the host activity with its own intent and no
 * transition. unbind nulls the fields and the listener and may run only once.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.material.chip.ChipGroup;

import timber.log.Timber;

public class FullScreenDialog_ViewBinding implements Unbinder {
  public FullScreenDialog target;

  public View viewRoomsBtn;

  @UiThread
  public FullScreenDialog_ViewBinding(final FullScreenDialog fullScreenDialog, View source) {
    this.target = fullScreenDialog;

    // findOptionalViewAsType returns null for an absent id, so a missing view leaves its field
    // null instead of failing here.
    fullScreenDialog.seekbar = Utils.findOptionalViewAsType(source, R.id.simpleSeekBar, "field 'seekbar'", CrystalSeekbar.class);
    fullScreenDialog.maxSeekValue = Utils.findOptionalViewAsType(source, R.id.seek_max_value, "field 'maxSeekValue'", TextView.class);
    fullScreenDialog.mChipGroup = Utils.findOptionalViewAsType(source, R.id.filter_chip_group, "field 'mChipGroup'", ChipGroup.class);
    fullScreenDialog.mFloorSpinner = Utils.findOptionalViewAsType(source, R.id.filter_floor_text, "field 'mFloorSpinner'", Spinner.class);
    fullScreenDialog.mClearFiltersBtn = Utils.findOptionalViewAsType(source, R.id.clear_all_button, "field 'mClearFiltersBtn'", TextView.class);
    fullScreenDialog.mRoomTypeSpinner = Utils.findOptionalViewAsType(source, R.id.filter_room_type_text, "field 'mRoomTypeSpinner'", Spinner.class);
    // The results of these two lookups are discarded, so they bind nothing.
    source.findViewById(R.id.picker_separator);
    Utils.findOptionalViewAsType(source, R.id.picker_text, "field 'mPickerText'", TextView.class);
    fullScreenDialog.mWorkplaceLocation = Utils.findOptionalViewAsType(source, R.id.workplace_location, "field 'mWorkplaceLocation'", TextView.class);
    fullScreenDialog.mSelectionDate = Utils.findOptionalViewAsType(source, R.id.selection_date, "field 'mSelectionDate'", TextView.class);
    // Unlike the optional lookups, this one throws if the layout lacks the button.
    viewRoomsBtn = Utils.findRequiredView(source, R.id.view_rooms_btn, "method 'applyButton'");
    // The debouncing listener ignores clicks that arrive right after a handled one, which prevents
    // a double restart.
    viewRoomsBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FullScreenDialog dialog = fullScreenDialog;
        dialog.dismiss();
        // All four selections are saved before the activity restarts, so the rebuilt list reads
        // the new filters.
        AppPreferencesHelper.getInstance().setFilterFloorName(dialog.selectedFloorName);
        AppPreferencesHelper.getInstance().setFilterRoomType(dialog.selectedRoomType);
        AppPreferencesHelper.getInstance().setSelectedRoomCapacity(dialog.selectedRoomCapacity);
        AppPreferencesHelper.getInstance().setSelectedAmenities(dialog.selectedAmenities);
        Timber.d("xselected final amenities : %s", dialog.selectedAmenities);
        dialog.getActivity().finish();
        dialog.startActivity(dialog.getActivity().getIntent());
        AppPreferencesHelper.getInstance().setIsItemScrolled(false);
        dialog.getActivity().overridePendingTransition(0, 0);
        // Clearing the flag means that a clear-all followed by view-rooms does not restart the
        // activity a second time from the toolbar.
        dialog.shouldReloadOnDismiss = false;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.maxSeekValue = null;
    target.mChipGroup = null;
    target.mFloorSpinner = null;
    target.mClearFiltersBtn = null;
    target.mRoomTypeSpinner = null;
    target.mWorkplaceLocation = null;
    target.mSelectionDate = null;

    viewRoomsBtn.setOnClickListener(null);
    viewRoomsBtn = null;
  }
}
