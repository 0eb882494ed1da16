/*
 * Hosts Chinese-language training as a fragment whose child area fg_container switches between a
 * dictionary page and a phrase page, following the radio group rb_group. initViews sets up the
 * title bar and two buttons that each open MainActivity with an OPEN_TYPE value from PagerEnum. It
 * then registers the radio listener and applies the radio button that is already checked.
 * replaceChildFragment is the one path that swaps the child page, and it records the page shown in
 * currentFragment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.util.SimpleClickListener;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.net.BaseResponse;

/**
 * 中文训练Fragment
 *
 */
public class ChinaTrainFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Last fragment handed to replaceChildFragment; it stays null until the first switch.
     */
    public Fragment currentFragment;

    public String firstParam;
    public String secondParam;


    /**
     * Both strings go into the arguments bundle rather than fields, so onCreate can read them back
     * after the system re-creates the fragment.
     */
    public static ChinaTrainFragment newInstance(String param1, String param2) {
        ChinaTrainFragment fragment = new ChinaTrainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance; both param fields
        // then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_china_main;
    }

    @Override
    public void initViews() {
        initTitleBar();
        setTopBarTitle("中文训练");

        findView(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The chosen page is passed only as the enum's integer type, under the key
                // OPEN_TYPE.
                bundle.putInt("OPEN_TYPE", PagerEnum.CHINA_MORSE_SETTING.getType());
                startActivity(MainActivity.class ,bundle);
            }
        });


        findView(R.id.iv_convert_morse).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.MORSE_CONVERT_CHINA.getType());
                startActivity(MainActivity.class ,bundle);
            }
        });

        RadioGroup rg = findView(R.id.rb_group);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // A haptic failure is caught and logged so the title and page switch below still
                // run.
                try {
                    radioGroup.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Any checked id other than rb_dic or rb_word leaves the title and child page
                // unchanged.
                if (checkedId == R.id.rb_dic) {
                    setTopBarTitle("中文训练 - 字典");
                    replaceChildFragment(ChinaDicStudyFragment.newInstance("", ""));
                } else if (checkedId == R.id.rb_word) {
                    setTopBarTitle("中文训练 - 短语");
                    replaceChildFragment(ChinaWordFragment.newInstance("", ""));
                }
            }
        });

        // The listener fires only on later changes, so the button checked by the layout is applied
        // here once. If neither id is checked (getCheckedRadioButtonId returns -1), no child page
        // is shown.
        int checkedID = rg.getCheckedRadioButtonId();
        if (checkedID ==  R.id.rb_dic) {
            setTopBarTitle("中文训练 - 字典");
            replaceChildFragment(ChinaDicStudyFragment.newInstance("", ""));
        } else if (checkedID == R.id.rb_word) {
            setTopBarTitle("中文训练 - 短语");
            replaceChildFragment(ChinaWordFragment.newInstance("", ""));
        }
    }

    @Override
    public void initTexts() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    /**
     * The child fragment manager is used so the pages live inside this fragment's own view.
     * Passing the very instance already recorded returns at once without a transaction.
     */
    public final void replaceChildFragment(Fragment target) {
        if (target == currentFragment) return;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fg_container, target);

        // Each switch is pushed onto the child back stack with no name.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // commit is asynchronous, so currentFragment is updated before the transaction has
        // actually run.
        currentFragment = target;
    }
}
