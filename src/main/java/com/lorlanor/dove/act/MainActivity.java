package com.android.mg.act;

import android.content.Intent;
import android.os.Bundle;

import core.lib.app.utils.WindowUtils;

import com.android.mg.base.TransitionActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.PagerEnum;
import com.android.mg.fragments.AboutMorseFragment;
import com.android.mg.fragments.AgreementFragment;
import com.android.mg.fragments.ChatEncryptFragment;
import com.android.mg.fragments.ConvertMorseFragment;
import com.android.mg.fragments.GameMorseFragment;
import com.android.mg.fragments.GameNavFragment;
import com.android.mg.fragments.GameStudyFragment;
import com.android.mg.fragments.GameWordFragment;
import com.android.mg.fragments.KeyCreateFragment;
import com.android.mg.fragments.KeyManagerFragment;
import com.android.mg.fragments.LoginWxFragment;
import com.android.mg.fragments.MorsePkFragment;
import com.android.mg.fragments.MorsePkLogFragment;
import com.android.mg.fragments.MorsePkSocketFragment;
import com.android.mg.fragments.MorseRankUserFragment;
import com.android.mg.fragments.MorseStudyFragment;
import com.android.mg.fragments.MorseWordFragment;
import com.android.mg.fragments.MxtEncryptFragment;
import com.android.mg.fragments.MxtFragment;
import com.android.mg.fragments.SettingFragment;
import com.android.mg.fragments.ShareFragment;
import com.android.mg.fragments.SimulationFragment;
import com.android.mg.fragments.TreasFragment;
import com.android.mg.fragments.UserAssetsFragment;
import com.android.mg.fragments.UserAssetsLogFragment;
import com.android.mg.fragments.WordListFragment;
import com.android.mg.net.BaseResponse;
import com.lorlanor.dove.R;

/**
 * Single host activity for most pages. The page is picked by the OPEN_TYPE int extra, which
 * SplashActivity.navigateTo fills from PagerEnum.getType().
 */
public class MainActivity extends TransitionActivity {

    /**
     * Fragment placed in fragment_container by openPage. It stays null for the feedback type and
     * for types with no case, and openPage then skips setPagerType.
     */
    public TransitionFragment currentFragment;

    @Override
    public void initViews2() {

    }

    @Override
    public void initListeners2() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyMainStyle(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        openPage();
    }

    /**
     * This host sends no requests of its own, so responses are ignored.
     */
    @Override
    public <T extends BaseResponse> void handleResponse(T baseResponse) {

    }

    /**
     * The OPEN_TYPE extra reads as -1 when the caller did not set it, and that value still goes
     * through PagerEnum.parseSizeEnum. Types with no case below leave the container empty.
     */
    public final void openPage() {
        Intent intent = getIntent();
        PagerEnum pagerEnum = PagerEnum.parseSizeEnum(intent.getIntExtra("OPEN_TYPE", -1));
        switch (pagerEnum) {
            // Feedback opens in its own activity with the type forwarded as OPEN_PAGER. This host
            // then finishes so back does not land on an empty container.
            case USER_FEEDBACK:
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_PAGER", PagerEnum.USER_FEEDBACK.getType());
                startActivity(FeedbackActivity.class, bundle);
                finish();
                break;
            case ABOUT_US:
                replaceFragment(R.id.fragment_container, currentFragment = AboutMorseFragment.newInstance("", ""));
                break;
            case GAME_STUDY:
                replaceFragment(R.id.fragment_container, currentFragment = GameStudyFragment.newInstance("", ""));
                break;
            case AGREEMENT:
                replaceFragment(R.id.fragment_container, currentFragment = AgreementFragment.newInstance("", ""));
                break;
            case LOGIN_WX:
                // The login page gets the caller's OPEN_PAGER value (-1 when absent) as its first
                // argument, where the other pages take two empty strings.
                replaceFragment(R.id.fragment_container, currentFragment = LoginWxFragment.newInstance(intent.getIntExtra("OPEN_PAGER", -1), ""));
                break;
            case GAME_NAV:
                replaceFragment(R.id.fragment_container, currentFragment = GameNavFragment.newInstance("", ""));
                break;
            case MORSE_STUDY:
                replaceFragment(R.id.fragment_container, currentFragment = MorseStudyFragment.newInstance("", ""));
                break;
            case WORD_STUDY:
                replaceFragment(R.id.fragment_container, currentFragment = MorseWordFragment.newInstance("", ""));
                break;
            case WORD_LIST:
                replaceFragment(R.id.fragment_container, currentFragment = WordListFragment.newInstance("", ""));
                break;
            case MORSE_CONVERT:
                replaceFragment(R.id.fragment_container, currentFragment = ConvertMorseFragment.newInstance("", ""));
                break;
            case SHARE_APK:
                replaceFragment(R.id.fragment_container, currentFragment = ShareFragment.newInstance("", ""));
                break;
            case MORSE_RANK_USER:
                replaceFragment(R.id.fragment_container, currentFragment = MorseRankUserFragment.newInstance("", ""));
                break;
            case MORSE_PK_LOG:
                replaceFragment(R.id.fragment_container, currentFragment = MorsePkLogFragment.newInstance("", ""));
                break;
            case MORSE_PK:
                // The PK page is given the OPEN_DATA long, or -1L when the caller did not set it.
                replaceFragment(R.id.fragment_container, currentFragment = MorsePkFragment.newInstance(intent.getLongExtra("OPEN_DATA", -1L), ""));
                break;
            case MORSE_SOCKET_PK:
                replaceFragment(R.id.fragment_container, currentFragment = MorsePkSocketFragment.newInstance("", ""));
                break;
            case MORSE_TREAS:
                replaceFragment(R.id.fragment_container, currentFragment = TreasFragment.newInstance("", ""));
                break;
            case MORSE_SETTING:
                replaceFragment(R.id.fragment_container, currentFragment = SettingFragment.newInstance("", ""));
                break;
            case USER_ASSETS:
                replaceFragment(R.id.fragment_container, currentFragment = UserAssetsFragment.newInstance("", ""));
                break;
            case USER_ASSETS_LOG:
                replaceFragment(R.id.fragment_container, currentFragment = UserAssetsLogFragment.newInstance("", ""));
                break;
            case GOLD_SIMULATION:
                replaceFragment(R.id.fragment_container, currentFragment = SimulationFragment.newInstance("", ""));
                break;
            case GAME_WORD:
                replaceFragment(R.id.fragment_container, currentFragment = GameWordFragment.newInstance("", ""));
                break;
            case GAME_MORSE:
                replaceFragment(R.id.fragment_container, currentFragment = GameMorseFragment.newInstance("", ""));
                break;
            case KEY_MANAGER:
                replaceFragment(R.id.fragment_container, currentFragment = KeyManagerFragment.newInstance("", ""));
                break;
            case KEY_CREATE:
                replaceFragment(R.id.fragment_container, currentFragment = KeyCreateFragment.newInstance("", ""));
                break;
            case CHAT_ENCRYPT:
                replaceFragment(R.id.fragment_container, currentFragment = ChatEncryptFragment.newInstance("", ""));
                break;
            case MXT:
                replaceFragment(R.id.fragment_container, currentFragment = MxtFragment.newInstance("", ""));
                break;
            case MXT_ENCRYPT:
                replaceFragment(R.id.fragment_container, currentFragment = MxtEncryptFragment.newInstance("", ""));
                break;
            default:
                break;
        }
        // OPEN_PAGER (-1 if absent) is handed to every fragment opened here. LOGIN_WX therefore
        // receives it twice, once through newInstance and once here.
        if (currentFragment != null) {
            currentFragment.setPagerType(intent.getIntExtra("OPEN_PAGER", -1));
        }
    }
}
