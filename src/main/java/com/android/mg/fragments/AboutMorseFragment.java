/*
 * Shows a fixed layout under a top bar whose title comes from the app's text resources; its
 * view-setup, data-loading and data-received hooks are empty, so the screen loads nothing at run
 * time.
 */
package com.android.mg.fragments;

import android.os.Bundle;

import app.core.common.util.AppResources;

import com.android.mg.base.TransitionFragment;
import com.android.mg.net.BaseResponse;
import com.lorlanor.dove.R;

public class AboutMorseFragment extends TransitionFragment {

    public String firstParam;
    public String secondParam;

    /**
     * Stores both strings in the arguments Bundle under "param1" and "param2", the same keys
     * onCreate reads back.
     */
    public static AboutMorseFragment newInstance(String first, String second) {
        AboutMorseFragment fragment = new AboutMorseFragment();
        Bundle args = new Bundle();
        args.putString("param1", first);
        args.putString("param2", second);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getTexts().getAboutMorseFragment_top_title());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_about_morse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and both fields then
        // stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public <T extends BaseResponse> void onDataLoaded(T data) {

    }

    @Override
    public void loadData() {

    }
}
