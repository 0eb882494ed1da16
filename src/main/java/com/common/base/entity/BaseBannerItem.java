/*
 * Turns the banner library's BannerEntry callbacks into abstract return* methods. Every override
 * passes its argument through unchanged and returns the subclass's answer as is. A page therefore
 * implements only the return* set, and this base keeps no state of its own.
 */
package com.common.base.entity;

import android.view.View;
import android.view.ViewGroup;

import com.kelin.banner.BannerEntry;

/**
 * Base of banner pages: hands each call of the banner view to the return* method that the page
 * fills in.
 */
public abstract class BaseBannerItem<T> implements BannerEntry<T> {

    public abstract View returnLayout(ViewGroup parent);

    public abstract void returnOnBindData(View view);

    public abstract void returnUnbindData(View view);

    public abstract T returnValue();

    public abstract CharSequence returnTitle();

    public abstract CharSequence returnSubTitle();

    /**
     * Receives exactly the entry handed to theSame, which may be any BannerEntry implementation
     * rather than a BaseBannerItem, so a cast needs a type check first.
     */
    public abstract boolean returnTheSame(BannerEntry item);

    @Override
    public View onCreateView(ViewGroup parent) {
        return returnLayout(parent);
    }

    @Override
    public void onBindData(View itemView) {
        returnOnBindData(itemView);
    }

    @Override
    public void unbindData(View itemView) {
        returnUnbindData(itemView);
    }

    @Override
    public T getValue() {
        return returnValue();
    }

    @Override
    public CharSequence getTitle() {
        return returnTitle();
    }

    @Override
    public CharSequence getSubTitle() {
        return returnSubTitle();
    }

    @Override
    public boolean theSame(BannerEntry newEntry) {
        return returnTheSame(newEntry);
    }
}
