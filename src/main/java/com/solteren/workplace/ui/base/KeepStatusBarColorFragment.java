package com.solteren.workplace.ui.base;

import android.view.View;
import android.view.Window;

/**
 * A fragment shown over another screen that keeps the host's status-bar colour: the colour in
 * place when its view is set up is put back when its view goes away.
 */
public abstract class KeepStatusBarColorFragment extends BaseFragment {

    private Integer mStatusBarColor;

    @Override
    public void setUp(View view) {
        keepStatusBarColor();
    }

    @Override
    public void setupView(View view) {
        keepStatusBarColor();
    }

    private void keepStatusBarColor() {
        // The null check keeps the first colour seen: setUp and setupView both call this, and a
        // recreated view must not capture a colour this fragment set itself.
        if (mStatusBarColor == null && getActivity() != null) {
            mStatusBarColor = getActivity().getWindow().getStatusBarColor();
        }
    }

    @Override
    public void onDestroyView() {
        // If no colour was captured, the status bar is left as it is.
        if (mStatusBarColor != null && getActivity() != null) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(mStatusBarColor);
        }
        super.onDestroyView();
    }
}
