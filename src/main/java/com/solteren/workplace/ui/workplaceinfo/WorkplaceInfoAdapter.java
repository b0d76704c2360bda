/*
 * Turns a list of workplace information entries into title rows for a RecyclerView and opens the
 * tapped entry's detail. The row count comes from the list, and each holder reads its entry by
 * position when bound. The click listener set during binding captures that entry to build the
 * detail fragment.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailFragment;

import java.util.List;

/**
 * One row per workplace info topic; tapping a row opens the topic in a WorkplaceDetailFragment.
 * The host replaces mWorkplaceInfoResponseList by reference and redraws.
 */
public class WorkplaceInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<WorkplaceInfoResponse.WorkplaceInformation> mWorkplaceInfoResponseList;

    public Callback mCallback;

    public WorkplaceInfoAdapter(List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformationList) {
        mWorkplaceInfoResponseList = workplaceInformationList;
    }

    @Override
    public int getItemCount() {
        // A null list (nothing cached yet) shows no rows.
        if (mWorkplaceInfoResponseList == null) {
            return 0;
        }
        return mWorkplaceInfoResponseList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binding is handed to the holder; bindContent below reads the entry at the holder's
        // current position.
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workplace_info, parent, false));
    }

    public interface Callback {
        void onRepoEmptyViewRetryClick();
    }

    public class ViewHolder extends BaseViewHolder {

        public TextView titleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused each time the row is rebound.
            titleTextView = itemView.findViewById(R.id.workplace_info_title);
        }

        @Override
        public void bindContent() {
            // The list must still hold this position when the row is bound, or get throws
            // IndexOutOfBoundsException.
            WorkplaceInfoResponse.WorkplaceInformation information =
                    mWorkplaceInfoResponseList.get(getCurrentPosition());
            // The title and the listener below both use the entry captured at this bind. A
            // recycled row gets a new listener each time, so it opens the topic it now shows. The
            // cast below requires the row's context to be a BaseActivity; otherwise a tap throws
            // ClassCastException.
            titleTextView.setText(information.getTitle());

            // The topic opens over the host screen, on its back stack.
            itemView.setOnClickListener(v -> ((BaseActivity) v.getContext()).openFragment(
                    WorkplaceDetailFragment.newInstance(information.getTitle(), information.getContent()),
                    WorkplaceDetailFragment.TAG));
        }
    }
}
