/*
 * Full-screen dialog for choosing room-list filters: floor and room type through spinners, a
 * capacity value through a seekbar, and amenities through checkable chips. Starting choices come
 * from the AppPreferencesHelper singleton, either in field initialisers or in onCreateView. User
 * changes update the public selected* fields, which the view-rooms button wired in
 * FullScreenDialog_ViewBinding writes back before restarting the host activity. Clear-all writes
 * reset values to preferences at once and sets shouldReloadOnDismiss, so leaving through the
 * toolbar also restarts the activity. onCreate sets the style, onCreateView binds views and fills
 * the spinners and seekbar, onStart sizes the window, and onViewCreated wires the toolbar, chips
 * and clear button.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.utils.CustomComparator;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import timber.log.Timber;

public class FullScreenDialog extends DialogFragment  {

    public static final String TAG = "fullScreenDialog";
    /**
     * Set to true only by clear-all and set back to false by the view-rooms handler. While true,
     * the toolbar navigation restarts the host activity instead of only dismissing.
     */
    public boolean shouldReloadOnDismiss = false;
    /**
     * -1 means the floor spinner has not rendered yet. The first getView call then looks up the
     * stored floor name instead of trusting the adapter position.
     */
    public int floorPosition = -1;
    public int roomTypePosition = -1;

    /**
     * Filled by FullScreenDialog_ViewBinding with optional lookups, hence Nullable. onCreateView
     * and onViewCreated dereference these fields without checks, so the layout must contain every
     * id.
     */
    @BindView(R.id.simpleSeekBar)
    @Nullable public CrystalSeekbar seekbar;
    @BindView(R.id.seek_max_value)
    @Nullable public TextView maxSeekValue;
    @BindView(R.id.filter_chip_group)
    @Nullable public ChipGroup mChipGroup;
    @BindView(R.id.filter_floor_text)
    @Nullable public Spinner mFloorSpinner;
    @BindView(R.id.clear_all_button)
    @Nullable public TextView mClearFiltersBtn;
    @BindView(R.id.filter_room_type_text)
    @Nullable public Spinner mRoomTypeSpinner;
    @BindView(R.id.workplace_location)
    @Nullable public TextView mWorkplaceLocation;
    @BindView(R.id.selection_date)
    @Nullable public TextView mSelectionDate;

    public ArrayAdapter mFloorAdapter;
    public ArrayAdapter mRoomTypeAdapter;

    public Toolbar toolbar;
    /**
     * These three initialisers run once per fragment object, when the dialog is constructed, not
     * each time its view is created.
     */
    public String selectedFloorName = AppPreferencesHelper.getInstance().getFilterFloorName();
    public String selectedRoomType = AppPreferencesHelper.getInstance().getFilterRoomType();
    public int selectedRoomCapacity = AppPreferencesHelper.getInstance().getSelectedRoomCapacity();
    /**
     * Starts empty, gets the stored amenities in onCreateView, and is then edited by the chip
     * listeners and clear-all.
     */
    public ArrayList<String> selectedAmenities = new ArrayList<>();

    /**
     * The returned dialog's view is not created yet, so its bound fields are still null when the
     * caller receives it.
     */
    public static FullScreenDialog display(FragmentManager fragmentManager) {
        FullScreenDialog exampleDialog = new FullScreenDialog();
        exampleDialog.show(fragmentManager, TAG);
        return exampleDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set here, before the dialog is built, for it to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.filter_dialog, container, false);
        // Resolves FullScreenDialog_ViewBinding, which fills the @BindView fields and attaches the
        // view-rooms click handler.
        ButterKnife.bind(this, view);

        toolbar = view.findViewById(R.id.toolbar);

        try {
            // Copies the stored amenities one at a time; if an exception occurs, only the copy
            // stops and it is printed, so the list keeps whatever was added before the failure.
            if(AppPreferencesHelper.getInstance().getSelectedAmenities() != null){
                for(int i = 0; i < AppPreferencesHelper.getInstance().getSelectedAmenities().size(); i ++){
                    selectedAmenities.add(AppPreferencesHelper.getInstance().getSelectedAmenities().get(i));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Timber.d("xselected new page selected : %s", selectedAmenities);

        // Get all floor names and sort them
        ArrayList<String> sortedFloorNames = AppPreferencesHelper.getInstance().getAllFloors();
        // Sorts in place the list returned by preferences; this same list later backs the floor
        // adapter and drives the popup-height check.
        Collections.sort(sortedFloorNames, new CustomComparator());
        Timber.d("ddd_ final sorted list is: %s", sortedFloorNames);

        // Get all room types names and sort them
        ArrayList<String> sortedRoomTypeNames = AppPreferencesHelper.getInstance().getRoomTypes();
        Collections.sort(sortedRoomTypeNames, new CustomComparator());

        mFloorSpinner.setDropDownVerticalOffset(5);
        mRoomTypeSpinner.setDropDownVerticalOffset(5);

        // The header reads "<location>  •  <city>". It falls back to the home workplace location
        // when no current location is stored.
        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            mWorkplaceLocation.setText(AppPreferencesHelper.getInstance()
                    .getWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity());
        } else {
            mWorkplaceLocation.setText(AppPreferencesHelper.getInstance()
                    .getHomeWorkplaceLocation() + "  •  " + AppPreferencesHelper.getInstance().getLocationCity());
        }
        mSelectionDate.setText(AppPreferencesHelper.getInstance().getSelectedRoomDate());

        // Capacities are stored as strings. Integer.parseInt throws NumberFormatException on any
        // non-numeric entry, which aborts view creation. Example: ["10","4","25"] sorts to
        // [4,10,25], giving a maximum of 25.
        ArrayList<String> unSortedRoomCapacities = AppPreferencesHelper.getInstance().getAllRoomCapacities();
        ArrayList<Integer> sortedRoomCapacities = new ArrayList<>();
        for(int i = 0; i < unSortedRoomCapacities.size(); i++) {
            sortedRoomCapacities.add(Integer.parseInt(unSortedRoomCapacities.get(i)));
        }

        Collections.sort(sortedRoomCapacities);
        seekbar.setMinValue(0);
        // The seekbar keeps its default maximum when no capacities are stored.
        if (!sortedRoomCapacities.isEmpty()) {
            seekbar.setMaxValue(Collections.max(sortedRoomCapacities));
        }

        Timber.d("sorted room capacities  %s", sortedRoomCapacities);

        mClearFiltersBtn.setVisibility(View.VISIBLE);

        // Height adjustments
        try {
            // Reads Spinner's private mPopup field by reflection to cap the dropdown height. If
            // the field is missing, the popup is not a ListPopupWindow, or access is refused, the
            // default height stays.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(mFloorSpinner);

            // Limit popupWindow height to 280dp when there are more than five entries
            if (sortedFloorNames.size() > 5) {
                // Only lists longer than five entries are capped, at 280dp converted to pixels for
                // the device's density.
                popupWindow.setHeight((int) UIUtil.convertDpToPx(view.getContext(), 280));
            }
        }
        catch (NoClassDefFoundError e) {
            // silently fail...
        }
        catch (ClassCastException e) {
            // silently fail...
        } catch (NoSuchFieldException e) {
            // silently fail...
        } catch (IllegalAccessException e) {
            // silently fail...
        }

        // Height adjustments for Room Type Spinner
        try {
            // Same reflective cap as for the floor spinner, applied to the room type list.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(mRoomTypeSpinner);

            // Limit popupWindow height to 280dp when there are more than five entries
            if (sortedRoomTypeNames.size() > 5) {
                popupWindow.setHeight((int) UIUtil.convertDpToPx(view.getContext(), 280));
            }
        }
        catch (NoClassDefFoundError e) {
            // silently fail...
        }
        catch (ClassCastException e) {
            // silently fail...
        } catch (NoSuchFieldException e) {
            // silently fail...
        } catch (IllegalAccessException e) {
            // silently fail...
        }

        // getView here does two jobs: it draws the closed spinner and it keeps floorPosition,
        // selectedFloorName and the spinner selection in step.
        mFloorAdapter = new ArrayAdapter<String>(view.getContext(), R.layout.item_spinner_popup, R.id.picker_text, sortedFloorNames) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return super.getDropDownView(position, convertView, parent);
            }


            @Override
            public View getView(int pos, View convertView, ViewGroup parent) {

                int position = pos;

                Timber.d("aax new 1 floorpos: %s", floorPosition);
                // On the first render the position becomes the index of the stored floor name. If
                // several entries are equal, the last one wins; if none match, the adapter
                // position is kept. Example: sorted ["1","2","3"] with stored "2" gives position
                // 1.
                if (floorPosition == -1) {
                    for (int i = 0; i < sortedFloorNames.size(); i++) {
                        if (sortedFloorNames.get(i).equals(AppPreferencesHelper.getInstance().getFilterFloorName())) {
                            position = i;
                            Timber.d("aax new 2 floorpos: %s", i);
                        }
                    }
                }

                // Once floorPosition is set, later renders use the position the spinner passes in,
                // so the user's picks are kept and selectedFloorName follows the shown entry.
                floorPosition = position;
                Timber.d("aax new 3 floorpos: %s", floorPosition);
                Timber.d("aax new 4 floorpos: %s", sortedFloorNames.get(position));
                selectedFloorName = sortedFloorNames.get(position);
                // On the first render this moves the spinner from its default index 0 to the
                // stored floor.
                mFloorSpinner.setSelection(position);
                return super.getView(position, convertView, parent);

            }
        };


        // Same first-render lookup as the floor adapter, keyed on roomTypePosition and the stored
        // room type.
        mRoomTypeAdapter = new ArrayAdapter<String>(view.getContext(), R.layout.item_spinner_popup, R.id.picker_text, sortedRoomTypeNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return super.getDropDownView(position, convertView, parent);
            }

                @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (roomTypePosition == -1) {
                    for (int i = 0; i < sortedRoomTypeNames.size(); i++) {
                        if (sortedRoomTypeNames.get(i).equals(AppPreferencesHelper.getInstance().getFilterRoomType())) {
                            position = i;
                            Timber.d("aax new 2 roomtype: %s", i);
                        }
                    }
                }
                roomTypePosition = position;
                Timber.d("aax new 3 roomtype: %s", roomTypePosition);
                Timber.d("aax new 4 roomtype: %s", sortedRoomTypeNames.get(position));
                selectedRoomType = sortedRoomTypeNames.get(position);
                mRoomTypeSpinner.setSelection(position);
                return super.getView(position, convertView, parent);
            }
        };

        mFloorSpinner.setAdapter(mFloorAdapter);
        mRoomTypeSpinner.setAdapter(mRoomTypeAdapter);

        // The seekbar starts at the stored capacity. apply() is needed before the min, max and
        // start values take effect.
        seekbar.setMinStartValue(selectedRoomCapacity);
        seekbar.apply();

        seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // A value of 0 shows as "Any" and is stored as 0; any other value shows as its
                // number and becomes selectedRoomCapacity.
                if (value.intValue() == 0) {
                    maxSeekValue.setText("Any");
                    // These logs run before the assignment, so they print the previous capacity.
                    Timber.d("selected room capacityz: %s", selectedRoomCapacity);
                    selectedRoomCapacity = 0;
                } else {
                    Timber.d("selected room capacityzz: %s", selectedRoomCapacity);
                    maxSeekValue.setText(String.valueOf(value));
                    selectedRoomCapacity = value.intValue();
                }
                Timber.d("CRS=> %s", String.valueOf(value));
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog. Otherwise MATCH_PARENT
        // in both directions makes the window fill the screen, and the window exists by onStart.
        if ( dialog != null ) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;


            dialog.getWindow().setLayout(width, height );
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationOnClickListener(v -> {
            // After a clear-all, the host activity is finished and started again with its own
            // intent and no transition, so the list reloads using the cleared preferences.
            if (shouldReloadOnDismiss) {
                dismiss();
                getActivity().finish();
                startActivity(getActivity().getIntent());
                AppPreferencesHelper.getInstance().setIsItemScrolled(false);
                getActivity().overridePendingTransition(0, 0);
            } else {
                dismiss();
            }
        });

        // Any menu item only dismisses the dialog; no filter is saved.
        toolbar.setOnMenuItemClickListener(item -> {

            dismiss();
            return true;
        });

        // The amenity list is sorted in place, and one checkable chip is made for each name.
        ArrayList<String> sortedAmenities = AppPreferencesHelper.getInstance().getAllAmenities();
        Timber.d("test amenities : %s", sortedAmenities);
        Collections.sort(sortedAmenities, new CustomComparator());
        for (String amenity : sortedAmenities) {
            Chip chip = new Chip(view.getContext());
            chip.setText(amenity);
            chip.setCheckable(true);
            chip.setChipCornerRadius(4f);
            chip.setHeight((int) UIUtil.convertDpToPx(view.getContext(), 52));
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.grayish)));
            chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.black)));
            chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
            chip.setChipCornerRadius(1f);
            mChipGroup.addView(chip);

            // Preselected chips are checked before their listener is attached, so the listener
            // does not run for them and the name is not added a second time.
            if (selectedAmenities.contains(amenity)) {
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.bluish)));
                chip.setCheckedIcon(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_circle_check_24px));
                chip.setChecked(true);
                chip.setChipStartPadding(20f);
                chip.setChipEndPadding(10f);
                chip.setChipCornerRadius(4f);
                chip.setGravity(4);
                chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.white)));
            }

            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // A name is added only when its chip becomes checked and the name is not already
                // in the list. Unchecking restores the grey styling and removes the name.
                if (isChecked && !selectedAmenities.contains(amenity)) {
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.bluish)));
                    chip.setCheckedIcon(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_circle_check_24px));
                    chip.setChipStartPadding(20f);
                    chip.setChipEndPadding(10f);
                    chip.setChipCornerRadius(4f);
                    chip.setGravity(4);
                    chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.white)));
                    Timber.d("xselected amenities : %s", amenity);
                    selectedAmenities.add(amenity);

                } else {
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.grayish)));
                    chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.black)));
                    chip.setChecked(false);
                    Timber.d("xselected unselected amenities : %s", amenity);
                    selectedAmenities.remove(amenity);
                }
            });
        }

        // Resets capacity to 0 and floor and room type to "Any", moves both spinners to index 0
        // and the seekbar to 0, then writes these values to preferences immediately. It marks the
        // dialog so that toolbar navigation reloads the host activity.
        mClearFiltersBtn.setOnClickListener(view1 -> {
            selectedRoomCapacity = 0;
            selectedFloorName = "Any";
            selectedRoomType = "Any";
            mFloorSpinner.setSelection(0);
            mRoomTypeSpinner.setSelection(0);
            maxSeekValue.setText("Any");
            seekbar.setMinStartValue(selectedRoomCapacity);
            shouldReloadOnDismiss = true;
            seekbar.apply();

            // clearCheck unchecks the chips, which runs their listeners. removeAll then drops
            // every listed amenity from the selection.
            mChipGroup.clearCheck();
            if (!sortedAmenities.isEmpty()) {
                selectedAmenities.removeAll(sortedAmenities);
            }

            // Set preferences to these selected filters
            AppPreferencesHelper.getInstance().setFilterFloorName(selectedFloorName);
            AppPreferencesHelper.getInstance().setFilterRoomType(selectedRoomType);
            AppPreferencesHelper.getInstance().setSelectedRoomCapacity(selectedRoomCapacity);
            AppPreferencesHelper.getInstance().setSelectedAmenities(selectedAmenities);
        });
    }
}
