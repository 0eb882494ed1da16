/*
 * Shows a paged view of level names with a circle indicator and a close button, and posts sounds
 * when it opens and closes. initView makes the root transparent, wires the close button to
 * dismiss, finds the pager and indicator, and then calls setupIndicator. setupIndicator builds the
 * adapter and the CircleNavigator from the same list, so the page count and the circle count
 * agree. show and dismiss each post a SoundEvent on the MorseGame event bus before calling the
 * base method.
 */
package com.lorlanor.dove.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.event.SoundEvent;

import com.lorlanor.indicator.ViewPagerHelper;
import com.lorlanor.indicator.buildins.circlenavigator.CircleNavigator;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.R;
import com.lorlanor.dove.base.BaseDialog;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.lorlanor.dove.views.UserInfoItemView;
import com.lorlanor.indicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 用户信息弹窗, 等级
 */

public class UserDialog extends BaseDialog {

    /**
     * Must be assigned in initView before setupIndicator reads it.
     */
    public ViewPager viewPager;
    public MagicIndicator indicator;

    protected UserDialog() {
        super(null, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user;
    }

    @Override
    public void initView() {

        // The ARGB value has zero alpha, so the root background becomes fully transparent.
        findViewById(R.id.dialog_root).setBackgroundColor(Color.parseColor("#00000000"));
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewPager = findViewById(R.id.level_pager);
        indicator = findViewById(R.id.level_pager_idv);
        setupIndicator();
    }

    @Override
    public void initData() {

    }


    /**
     * Call this only after viewPager and indicator have been found. A circle click moves the pager
     * to that index, and bind connects the pager back to the indicator.
     */
    public final void setupIndicator() {
        List<String> levels = new ArrayList<>();

        LayoutInflater inflater = getLayoutInflater();
        LevelPagerAdapter adapter = new LevelPagerAdapter(levels, inflater);
        viewPager.setAdapter(adapter);

        CircleNavigator navigator = new CircleNavigator(getContext());
        navigator.setFollowTouch(false);
        // The circle count is read from the same list the adapter counts, so circles and pages
        // match when this runs.
        navigator.setCircleCount(levels.size());
        navigator.setCircleColor(Color.WHITE);
        navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);

            }
        });


        indicator.setNavigator(navigator);
        //监听联动
        ViewPagerHelper.bind(indicator, viewPager);


    }


    /**
     * 用户信息
     */
    public class LevelPagerAdapter extends PagerAdapter {

        /**
         * Holds the caller's list by reference; no copy is made.
         */
        public final List<String> items;
        public LayoutInflater inflater;

        public LevelPagerAdapter(List<String> items, LayoutInflater inflaterInput) {
            this.items = items;
            this.inflater = inflaterInput;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
            // Reverses the addView done in instantiateItem.
            container.removeView(((View) o));
        }


        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Inflated with attachToRoot false and then added by addView below, so the page is
            // attached once and takes its layout params from the container.
            View levelItemView = inflater.inflate(R.layout.user_level_pager, container, false);

            String levelName = items.get(position);
            UserInfoItemView infoView = levelItemView.findViewById(R.id.tv_user_name);
            infoView.setUserValue(levelName);
            // Key and value colours are read from resources each time a page is built.
            infoView.setUserKeyColor(getContext().getResources().getColor(R.color.color_ea));
            infoView.setUserValueColor(getContext().getResources().getColor(R.color.white));

            container.addView(levelItemView);
            return levelItemView;


        }
    }


    @Override
    public void dismiss() {
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.CLOSE_WINDOW,""));
        super.dismiss();
    }

    /**
     * Posts the open sound before the base show; dismiss does the same with the close sound.
     */
    @Override
    public void show() {
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.OPEN_WINDOW,""));
        super.show();
    }
}
