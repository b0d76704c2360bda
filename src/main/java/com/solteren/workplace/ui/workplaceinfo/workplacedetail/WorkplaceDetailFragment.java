/*
 * Shows one topic passed in as arguments. newInstance stores the title and markdown content in the
 * arguments bundle, and onCreateView injects the presenter and attaches to it. setupView then
 * writes the title and renders the content with Markwon. onResume tells the presenter the topic is
 * visible, which logs the view in analytics, and onDestroyView detaches.
 */
package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solteren.workplace.R;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;

import javax.inject.Inject;

import ru.noties.markwon.Markwon;

/**
 * One workplace info topic: its title and its (markdown) content, opened over the info screen.
 */
public class WorkplaceDetailFragment extends KeepStatusBarColorFragment implements WorkplaceDetailMvpView {

    public static final String TAG = "WorkplaceDetailFragment";

    /**
     * These keys are shared between the bundle and its reader: newInstance writes them and
     * setupView reads them, so both must use these constants.
     */
    public static final String ARG_TITLE = "title";

    public static final String ARG_CONTENT = "content";

    @Inject
    public WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView> mPresenter;

    public static WorkplaceDetailFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        WorkplaceDetailFragment fragment = new WorkplaceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workplace_detail, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);
        // Missing arguments become an empty bundle, so the title reads as null and the content
        // falls back to an empty string.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.workplace_detail_title)).setText(args.getString(ARG_TITLE));
        String content = args.getString(ARG_CONTENT);
        Markwon.setMarkdown(view.findViewById(R.id.workplace_detail_content), content != null ? content : "");
        view.findViewById(R.id.nav_back_btn).setOnClickListener(v -> onNavBackClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onVisible();
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before super, while this fragment's views still exist.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
