/*
 * Pages through level entries in a ViewPager, with a row of circle indicators. setupListeners
 * makes the root transparent, wires the close button and finds the pager and indicator. It then
 * calls setupIndicator, which builds the adapter and a CircleNavigator from the same list so the
 * dot count matches the page count. Showing and dismissing post open and close sound events before
 * the base class acts.
 */
package com.android.mg.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.indicator.ViewPagerHelper;
import com.android.indicator.navigator.circle.CircleNavigator;
import com.android.mg.event.SoundEvent;

import com.android.indicator.MagicIndicator;
import com.android.mg.MorseGame;
import com.android.mg.base.BaseDialog;
import com.android.mg.otto.OttoSoundEnum;
import com.android.mg.views.UserInfoItemView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.List;

public class UserDialog extends BaseDialog {
    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
        // "#00000000" has zero alpha, so the root is fully transparent.
        this.findViewById(R.id.dialog_root).setBackgroundColor(Color.parseColor("#00000000"));

        this.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDialog.this.dismiss();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.level_pager);
        indicator = (MagicIndicator) findViewById(R.id.level_pager_idv);
        setupIndicator();
    }

    /**
     * Passes null and 0 to BaseDialog; no context is supplied here.
     */
    protected UserDialog() {
        super(null, 0);
    }


    public MagicIndicator indicator;
    public ViewPager viewPager;

    @Override
    public void show() {
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.OPEN_WINDOW, ""));
        super.show();
    }

    @Override
    public void dismiss() {
        MorseGame.getInstance().post(new SoundEvent(OttoSoundEnum.CLOSE_WINDOW, ""));
        super.dismiss();
    }

    public final void setupIndicator() {
        // The adapter keeps this list by reference, and the dot count is read from its size right
        // after, so both start from the same number of entries.
        final List<String> levels = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        LevelPagerAdapter adapter = new LevelPagerAdapter(levels, inflater);
        viewPager.setAdapter(adapter);

        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setFollowTouch(false);
        int count = levels.size();
        circleNavigator.setCircleCount(count);
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // A dot click moves the pager through the static getViewPager accessor.
                // ViewPagerHelper.bind below links the indicator to the pager as well.
                getViewPager(UserDialog.this).setCurrentItem(index);
            }
        });
        indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static ViewPager getViewPager(UserDialog dialog) {
        return dialog.viewPager;
    }

    public class LevelPagerAdapter extends PagerAdapter {
        public final List<String> values;
        public LayoutInflater inflater;

        public LevelPagerAdapter(List<String> items, LayoutInflater inflater) {
            this.values = items;
            this.inflater = inflater;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return values == null ? 0 : values.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated without attaching, added to the container by hand and returned
            // as its own key. That is why isViewFromObject compares by identity and destroyItem
            // removes that same view.
            View view = inflater.inflate(R.layout.user_level_pager, container, false);
            String level = values.get(position);
            UserInfoItemView user_name = (UserInfoItemView) view.findViewById(R.id.tv_user_name);
            user_name.setUserValue(level);
            user_name.setUserKeyColor(getContext().getResources().getColor(R.color.color_ea));
            user_name.setUserValueColor(getContext().getResources().getColor(com.kwad.sdk.R.color.white));
            container.addView(view);
            return view;
        }

        /**
         * POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged
         * instead of keeping existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            /**
             * 固定写法
             */
            return POSITION_NONE;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user;
    }
}
