/*
 * Banner item that shows an ad instead of an image. returnLayout inflates the ad item layout and
 * keeps its ad view in a field. returnOnBindData later asks that view to load an ad, passing
 * DisplayUtils.getMinScreenSize and the banner ad config. Binding must follow layout, because the
 * field is set only there.
 */
package com.lorlanor.dove.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.banner.BannerEntry;
import app.config.AppConfig;
import com.common.base.entity.BaseBannerItem;
import app.util.DisplayUtils;

import com.lorlanor.dove.R;
import com.lorlanor.dove.ad.widget.AdvertBannerFlow;

public class BannerAdEntity extends BaseBannerItem<String> {


    /**
     * Set by each returnLayout call, so it refers to the most recently inflated view; null until
     * the first call, in which case binding loads nothing.
     */
    private AdvertBannerFlow mAdFlowView;

    @Override
    public boolean returnTheSame(BannerEntry item) {
        // Returns false for every entry, including this same instance.
        return false;
    }

    @Override
    public View returnLayout(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_ad_item, parent, false);
        mAdFlowView = view.findViewById(R.id.ad_flow_view);
        return view;
    }

    @Override
    public void returnOnBindData(View view) {
        if (mAdFlowView != null) {
            int minScreenSize = DisplayUtils.getMinScreenSize();
            mAdFlowView.loadAd(minScreenSize, AppConfig.getInstance().getBannerAdConfig());
        }
    }

    @Override
    public void returnUnbindData(View view) {

    }

    /**
     * Ad items carry no value, title or subtitle; all three of these return null.
     */
    @Override
    public String returnValue() {
        return null;
    }


    @Override
    public CharSequence returnTitle() {
        return null;
    }

    @Override
    public CharSequence returnSubTitle() {
        return null;
    }

}
