/*
 * Image banner item holding a title, subtitle, image URL and link URL. returnLayout inflates the
 * item view and fills the image and both texts at once, so the bind and unbind hooks have nothing
 * to do. returnValue hands back the link URL, and the two sameness checks compare all four
 * strings.
 */
package com.lorlanor.dove.entity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kelin.banner.BannerEntry;
import com.common.base.entity.BaseBannerItem;

import com.lorlanor.dove.R;

public class BannerEntity extends BaseBannerItem<String> {

    /**
     * The fields are public, so they can be set directly or through the four-argument constructor;
     * the no-arg constructor leaves all four null.
     */
    public String title;
    public String subTitle;
    public String imgUrl;
    public String webUrl;

    public BannerEntity() {
    }

    public BannerEntity(String title, String subTitle, String imgUrl, String webUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Data is copied into the views here, at inflation time; changing a field afterward does not
     * update a view that was already built.
     */
    @Override
    public View returnLayout(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_item, parent, false);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);

        // Fall back to the bundled banner image when no URL is set
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(parent.getContext()).load(R.mipmap.banner_1).into(ivImage);
        } else {
            // Glide loads the URL asynchronously into ivImage using the parent's context; a null
            // or "" imgUrl never reaches this branch.
            Glide.with(parent.getContext()).load(imgUrl).into(ivImage);
        }
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        return view;
    }

    @Override
    public void returnOnBindData(View view) {

    }

    @Override
    public void returnUnbindData(View view) {

    }

    @Override
    public String returnValue() {
        return webUrl;
    }

    @Override
    public CharSequence returnTitle() {
        return title;
    }

    @Override
    public CharSequence returnSubTitle() {
        return subTitle;
    }

    /**
     * Matches only another BannerEntity, since null fails instanceof, whose four strings equal
     * these. TextUtils.equals treats two nulls as equal. The other item's title and subtitle are
     * read through the BannerEntry accessors. Example: two entities that differ only in webUrl
     * return false.
     */
    @Override
    public boolean returnTheSame(BannerEntry item) {
        return item instanceof BannerEntity
                && TextUtils.equals(title, item.getTitle())
                && TextUtils.equals(subTitle, item.getSubTitle())
                && TextUtils.equals(imgUrl, ((BannerEntity) item).imgUrl)
                && TextUtils.equals(webUrl, ((BannerEntity) item).webUrl);
    }

    /**
     * Same test as returnTheSame; keep the two in step when fields are added or changed.
     */
    @Override
    public boolean theSame(BannerEntry item) {
        return item instanceof BannerEntity
                && TextUtils.equals(title, item.getTitle())
                && TextUtils.equals(subTitle, item.getSubTitle())
                && TextUtils.equals(imgUrl, ((BannerEntity) item).imgUrl)
                && TextUtils.equals(webUrl, ((BannerEntity) item).webUrl);
    }
}
