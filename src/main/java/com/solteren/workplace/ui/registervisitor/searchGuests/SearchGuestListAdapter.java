/*
 * Shows guests in a list and narrows them by a typed query, matching the query against "first
 * last" name and email with a collator that ignores case and accents. Two lists are kept: the full
 * list, which addItems appends to and every filter run reads, and the shown list, which
 * getItemCount and each row bind read. The Filter builds a new shown list, then publishResults
 * swaps it in and stores the query as searchText. Each bound row bolds the first match of
 * searchText in name and email, and hides the email line when there is none. Row taps report the
 * guest through Callback.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.RegisterGuestList;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.CustomTypefaceSpan;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import timber.log.Timber;

public class SearchGuestListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {
    /**
     * Set through setCallback; while it is null, row taps do nothing.
     */
    public Callback mCallback;

    /**
     * Source of every filter run; addItems appends here.
     */
    public List<RegisterGuestList.Guest> mSearchGuestListResponseList;
    /**
     * What the rows show; it starts as the very same list object as the full list and is replaced
     * by each filter result.
     */
    public List<RegisterGuestList.Guest> mSearchGuestListResponseListFiltered;

    /**
     * Query whose first match is highlighted when a row binds; an empty string turns highlighting
     * off.
     */
    public String searchText = "";

    public Context context;

    /**
     * Both fields hold the same list object, so guests added before any filter run are shown too.
     */
    public SearchGuestListAdapter(Context context, List<RegisterGuestList.Guest> notes) {
        Timber.d("SearchGuestListAdapter constructor");
        this.context = context;
        this.mSearchGuestListResponseList = notes;
        this.mSearchGuestListResponseListFiltered = notes;
    }

    /**
     * Sorts the given batch in place by first name, then last name, both ignoring case, and
     * appends it, so order holds only within the batch: existing [Zed] plus batch [Bob, Amy] gives
     * [Zed, Amy, Bob]. First names must be non-null, as compareToIgnoreCase is called on them, and
     * last names must be non-null whenever first names tie.
     */
    public void addItems(@NonNull List<RegisterGuestList.Guest> guests) {
        Collections.sort(guests, (o1, o2) -> {
            if (!o1.getGuestFirstName().equalsIgnoreCase(o2.getGuestFirstName())) {
                return o1.getGuestFirstName().compareToIgnoreCase(o2.getGuestFirstName());
            } else {
                return o1.getGuestLastName().compareToIgnoreCase(o2.getGuestLastName());
            }
        });
        mSearchGuestListResponseList.addAll(guests);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_past_guest,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        try {
            // The holder's adapter position is used instead of the position argument; if it is -1,
            // the list lookup throws and the catch below logs the error, leaving the row as it
            // was.
            int pos = viewHolder.getAdapterPosition();
            Timber.d("SearchGuestListAdapter onBindViewHolder");
            viewHolder.onBind(pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        Timber.d("mSearchGuestListResponseListFiltered getitem count is: %s",
                mSearchGuestListResponseListFiltered.size());
        // A null shown list counts as zero rows.
        return mSearchGuestListResponseListFiltered != null ? mSearchGuestListResponseListFiltered.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        Timber.d("item id for eventlist adapter : %s", position);
        // The id is the position itself, so it changes when filtering moves a guest; each call
        // also marks that row as changed.
        notifyItemChanged(position);
        return position;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    // Substring search that ignores case and accents (primary collation strength).
    public static boolean collatorContains(String str1, String str2) {
        if (str2.length() > str1.length())
            return false;
        else {
            Collator collator = Collator.getInstance();
            collator.setStrength(Collator.PRIMARY);
            int count = str1.length() - str2.length() + 1;
            for (int i = 0; i < count; i++) {
                if (collator.compare(str1.substring(i, str2.length() + i), str2) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same window scan as collatorContains but returns the start of the first matching
     * window, or -1. The window has the query's length, so start plus query length ends the match,
     * which is how the row spans are sized.
     */
    public static int collatorIndexOf(String str1, String str2) {
        if (str2.length() > str1.length())
            return -1;
        else {
            Collator collator = Collator.getInstance();
            collator.setStrength(Collator.PRIMARY);
            int count = str1.length() - str2.length() + 1;
            for (int i = 0; i < count; i++) {
                if (collator.compare(str1.substring(i, str2.length() + i), str2) == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only stores the query; it does not filter, and rows pick it up the next time they bind.
     */
    public void setFilter(String text){
            searchText = text;
    }

    public final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();

            List<RegisterGuestList.Guest> filterList = new ArrayList<>();

            if (charString.isEmpty()) {
                filterList.addAll(mSearchGuestListResponseList);
            } else {
                for (RegisterGuestList.Guest eveDetails : mSearchGuestListResponseList) {
                    String gName = (eveDetails.getGuestFirstName().toLowerCase() + " " + eveDetails.getGuestLastName().toLowerCase());
                    String gEmail = eveDetails.getGuestEmail() != null ? eveDetails.getGuestEmail().toLowerCase() : "";
                    if (collatorContains(gName.trim(), charString.toLowerCase().trim()) || collatorContains(gEmail.trim(), charString.toLowerCase().trim())) {
                        filterList.add(eveDetails);
                    }
                }

            }
            FilterResults filterResults = new FilterResults();
            try {
                filterResults.values = filterList;
                filterResults.count = filterList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread after filtering: the result becomes the shown list, and the
            // query as typed, untrimmed, becomes searchText for highlighting before all rows
            // redraw.
            mSearchGuestListResponseListFiltered = (ArrayList<RegisterGuestList.Guest>) filterResults.values;
            searchText = charSequence.toString();
            notifyDataSetChanged();
        }
    };

    /**
     * Row for one guest: name, email, and the name container whose layout depends on whether an
     * email exists.
     */
    public class MyViewHolder extends BaseViewHolder {
        public TextView name;
        public TextView phone;

        public RelativeLayout searchNameContainer;

        /**
         * The container's layout as inflated, kept so a recycled row that was given the no-email
         * layout can get it back.
         */
        private ViewGroup.LayoutParams defaultNameParams;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            Timber.d("viewholder butterknife bind");
            name = itemView.findViewById(R.id.guest_name);
            phone = itemView.findViewById(R.id.guest_email);
            searchNameContainer = itemView.findViewById(R.id.search_full_name_container);
            defaultNameParams = searchNameContainer.getLayoutParams();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent() {
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            RegisterGuestList.Guest data = mSearchGuestListResponseListFiltered.get(position);

            // Built by string concatenation, so a null part reads "null"; the text is set only
            // when both parts exist, and otherwise a recycled row keeps its old name unless the
            // highlight step below sets it.
            String fName = data.getGuestFirstName() + " "+ data.getGuestLastName();

            if (data.getGuestFirstName() != null && data.getGuestLastName() != null) {
                name.setText(fName);
            }
            int fNameIndex = -1;
            fNameIndex = collatorIndexOf(fName.trim(), searchText);
            int emailIndex = -1;

            if(data.getGuestEmail() !=null) {
                phone.setText(data.getGuestEmail());
            }else {
                phone.setText("");
            }
            // Without an email, the name container becomes 50dp tall with a 15dp top margin and a
            // 32dp start margin, centred vertically, and the email view is hidden. With an email,
            // the inflated layout comes back. Both branches run on every bind because rows are
            // reused.
            if (data.getGuestEmail() == null || data.getGuestEmail().isEmpty()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        (int) UIUtil.convertDpToPx(itemView.getContext(), 50)
                );
                params.topMargin = (int) UIUtil.convertDpToPx(itemView.getContext(), 15);
                params.setMarginStart((int) UIUtil.convertDpToPx(itemView.getContext(), 32));
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                searchNameContainer.setLayoutParams(params);
                phone.setVisibility(View.GONE);
            } else {
                searchNameContainer.setLayoutParams(defaultNameParams);
                phone.setVisibility(View.VISIBLE);
            }

            if(data.getGuestEmail() !=null) {
                emailIndex = collatorIndexOf(data.getGuestEmail().trim(), searchText);

            }

            // With a query, the plain texts set above are replaced. For "Amy Lee" and query "lee",
            // the index is 4 and the end is 7, so "Lee" gets the semibold span; with no match the
            // text is set plain.
            if (!searchText.isEmpty()) {

                if (fNameIndex > -1) {
                    Timber.d("guest name first : guest.getGuestFirstName() %s", data.getGuestFirstName());
                    Timber.d("guest name last : guest.getGuestLastName() %s", data.getGuestLastName());
                    int endindex = fNameIndex + searchText.length();   //this gives you the index of the end of your string

                    SpannableString string = new SpannableString(fName);
                    // The font is loaded from assets on each highlighted bind.
                    Typeface plain = Typeface.createFromAsset(context.getAssets(), "fonts/Graphik-Semibold.otf");
                    CustomTypefaceSpan span = new CustomTypefaceSpan("", plain);
                    string.setSpan(span, fNameIndex, endindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Objects.requireNonNull(name).setText(string);
                } else {
                    Objects.requireNonNull(name).setText(fName);
                }

                if (data.getGuestEmail() != null) {
                    if (emailIndex > -1) {
                        Timber.d("guest email : guest.getGuestEmail() %s", data.getGuestEmail());
                        int endindex = emailIndex + searchText.length();   //this gives you the index of the end of your string

                        SpannableString string = new SpannableString(data.getGuestEmail());
                        Typeface plain = Typeface.createFromAsset(context.getAssets(), "fonts/Graphik-Semibold.otf");
                        CustomTypefaceSpan span = new CustomTypefaceSpan("", plain);
                        string.setSpan(span, emailIndex, endindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Objects.requireNonNull(phone).setText(string);
                    } else {
                        Objects.requireNonNull(phone).setText(data.getGuestEmail());
                    }
                } else {
                    Objects.requireNonNull(phone).setText("");
                }
            }

            // Set on every bind, so a reused row reports the guest it shows now.
            itemView.setOnClickListener(view -> {
                if (mCallback != null)
                    mCallback.onItemClick(data.getId(), data.getGuestFirstName() , data.getGuestLastName(), data.getGuestEmail());
            });
        }
    }

    public interface Callback {

        void onItemClick(String id , String guestFName, String guestLName, String guestEmail);
    }
}
