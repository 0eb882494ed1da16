// Stand-in for the kelin BannerView library (not served): BannerView, a pager of BannerEntry
// pages. Each page is the entry's own view (created, bound, and unbound when it leaves); a tap on
// a page goes to the OnPageClickListener. Setting entries that are each theSame as the shown ones
// keeps the shown pages.
package com.kelin.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ViewPager {
    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int position);
    }

    private final List<BannerEntry> entries = new ArrayList<>();
    private OnPageClickListener pageClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BannerEntry entry = entries.get(position);
                View view = entry.onCreateView(container);
                view.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(entry, position);
                    }
                });
                container.addView(view);
                entry.onBindData(view);
                view.setTag(entry);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                View view = (View) object;
                ((BannerEntry) view.getTag()).unbindData(view);
                container.removeView(view);
            }
        });
    }

    public void setEntries(List<? extends BannerEntry> newEntries) {
        if (newEntries.size() == entries.size()) {
            boolean same = true;
            for (int i = 0; i < entries.size() && same; i++) {
                same = entries.get(i).theSame(newEntries.get(i));
            }
            if (same) {
                return;
            }
        }
        entries.clear();
        entries.addAll(newEntries);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }
}
