/*
 * A full-screen activity with a transparent status bar that chooses its content in handleIntent
 * from the OPEN_TYPE extra, mapped through PagerEnum. detailFragment keeps the fragment given to
 * replaceFragment, so it can still be reached afterwards.
 */
package com.lorlanor.dove.act;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseFragment;
import app.fragment.ExceptionFragment;
import app.util.StatusBarStyle;

import com.lorlanor.dove.R;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Hosts an ExceptionFragment for the OPEN_DATA text when OPEN_TYPE selects EXCEPTION; other types
 * leave the container empty.
 */
public class ExceptionActivity extends TransitionActivity {

    public BaseFragment detailFragment;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarStyle.setTransparentStatusBar(this);
        setContentView(R.layout.activity_exception);
    }

    @Override
    public void handleIntent() {
        Intent rootIntent = getIntent();
        // -1 is used when no OPEN_TYPE extra was sent; which PagerEnum value that becomes is
        // decided by fromType.
        int intExtra = rootIntent.getIntExtra("OPEN_TYPE", -1);

        PagerEnum pagerEnum = PagerEnum.fromType(intExtra);
        switch(pagerEnum){
            case EXCEPTION:
                String stringExtra = rootIntent.getStringExtra("OPEN_DATA");
                // The OPEN_DATA text is passed as the fragment's first argument and an empty
                // string as its second.
                replaceFragment(R.id.fragment_container, detailFragment = ExceptionFragment.newInstance(stringExtra, ""));
                break;
            default:
                break;
        }
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void setupTips() {

    }

    @Override
    public void initViews() {

    }
}
