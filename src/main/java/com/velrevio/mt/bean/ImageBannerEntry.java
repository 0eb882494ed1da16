/*
 * Banner page for the kelin banner library holding a title, a subtitle, an image URL and a web
 * URL. onCreateView inflates and fills one page, getValue hands out the web URL as the entry's
 * value, and theSame compares all four fields so the banner can tell whether two entries show the
 * same content.
 */
package com.velrevio.mt.bean;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.kelin.banner.BannerEntry;

import com.lorlanor.dove.R;

/**
 * 功能说明: 标题轮播
 */
public class ImageBannerEntry implements BannerEntry<String> {
    private String title;
    private String subTitle;
    private String imgUrl;
    private String webUrl;

    public ImageBannerEntry(String title, String subTitle, String imgUrl, String webUrl) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
    }

    /**
     * Empty because all binding is done once in onCreateView.
     */
    @Override
    public void onBindData(@NonNull View itemView) {

    }

    @Nullable
    @Override
    public CharSequence getSubTitle() {
        return this.subTitle;
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    /**
     * Returns webUrl, not imgUrl; the image URL is used only when the view is built.
     */
    @Nullable
    @Override
    public String getValue() {
        return this.webUrl;
    }


    @Override
    public void unbindData(@NonNull View itemView) {

    }

    @NonNull
    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_item, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_image);
        TextView textTitle = view.findViewById(R.id.tv_title);
        TextView textSubTitle = view.findViewById(R.id.tv_sub_title);
        // A null or empty imgUrl loads the bundled banner_1 image instead.
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(parent.getContext()).load(R.mipmap.banner_1).into(imageView);
        } else {
            Glide.with(parent.getContext()).load(imgUrl).into(imageView);
        }
        textTitle.setText(title);
        textSubTitle.setText(subTitle);
        return view;
    }

    @Override
    public boolean theSame(BannerEntry other) {
        // An entry of another type never matches; TextUtils.equals treats two nulls as equal, so
        // entries with the same missing fields still match.
        if(!(other instanceof ImageBannerEntry)){
            return false;
        }
        return TextUtils.equals(title,other.getTitle())&&
                TextUtils.equals(subTitle,other.getSubTitle())&&
                TextUtils.equals(imgUrl,((ImageBannerEntry)other).imgUrl)&&
                TextUtils.equals(webUrl,((ImageBannerEntry)other).webUrl);
    }

}
