package com.solteren.workplace.ui.registervisitor.guestlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solteren.workplace.data.db.model.VisitorItem;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorAdapter;
import com.solteren.workplace.utils.OnDataChangeListener;

import java.util.ArrayList;

/**
 * The guest rows of GuestListActivity: the register screen's adapter (fitems, original, getItem,
 * add). Its rows offer no edit or delete, as the activity is not one of that adapter's hosts.
 */
public class GuestListAdapter extends RegisterVisitorAdapter {

    /**
     * Adds no behaviour. Rows, list handling and data-change calls all come from
     * RegisterVisitorAdapter with the context given here.
     */
    public GuestListAdapter(Context context, @NonNull ArrayList<VisitorItem> items,
                            OnDataChangeListener dataChangeListener) {
        super(context, items, dataChangeListener);
    }
}
