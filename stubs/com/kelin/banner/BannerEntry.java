// Stand-in for the kelin BannerView library (not served): BannerEntry, one page of a BannerView.
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public interface BannerEntry<T> {
    View onCreateView(ViewGroup parent);

    void onBindData(View itemView);

    void unbindData(View itemView);

    CharSequence getTitle();

    CharSequence getSubTitle();

    T getValue();

    boolean theSame(BannerEntry other);
}
