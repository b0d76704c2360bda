/*
 * Declares a RecyclerView adapter over a list of NewRoomBookingData that also offers filtering,
 * plus a callback slot for the hosting screen. It reports zero items, so RecyclerView never
 * requests holders or bindings from it, and getFilter yields null.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.data.network.model.NewRoomBookingData;
import com.solteren.workplace.ui.base.BaseViewHolder;

import java.util.List;

import timber.log.Timber;

public class NewRoomBookingAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    public List<NewRoomBookingData> mNewRoomBookingResponse;
    public Callback mCallback;

    public NewRoomBookingAdapter(List<NewRoomBookingData> newRoomBookingResponseList) {
        Timber.d("RoomsListAdapter constructor");
        // Keeps the caller's list reference without copying, so later changes to that list are
        // visible here.
        this.mNewRoomBookingResponse = newRoomBookingResponseList;
    }

    public void setCallback(Callback callback) {
        Timber.d("event list main adapter callback");
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Declares no methods, so any implementation can be passed to setCallback.
     */
    public interface Callback {

    }


}
