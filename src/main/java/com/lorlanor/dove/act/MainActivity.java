/*
 * Shows one page of the app inside a single container, choosing the page from the int extras of
 * the launching intent. onCreate styles the status bar and inflates activity_main. handleIntent
 * then runs openPage, which turns OPEN_TYPE into a PagerEnum constant and swaps the matching
 * fragment into fragment_container. The chosen fragment is kept in currentFragment and then
 * receives the OPEN_PAGER extra. For the feedback type the activity instead hands off to
 * FeedbackActivity and closes itself, so no fragment is shown.
 */
package com.lorlanor.dove.act;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseFragment;
import app.util.StatusBarStyle;

import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.config.PagerEnum;
import app.fragment.AboutMorseFragment;
import app.fragment.AgreementFragment;
import app.fragment.ChatEncryptFragment;
import app.fragment.ChinaMorseConvertFragment;
import app.fragment.ChinaMorseSettingFragment;
import app.fragment.ChinaTrainFragment;
import app.fragment.ChinaTrainingFragment;
import app.fragment.ConvertMorseFragment;
import app.fragment.GameMorseFragment;
import app.fragment.GameNavFragment;
import app.fragment.GameStudyFragment;
import app.fragment.GameWordFragment;
import app.fragment.KeyCreateFragment;
import app.fragment.KeyManagerFragment;
import app.fragment.LoginWxFragment;
import app.fragment.MorsePkFragment;
import app.fragment.MorsePkLogFragment;
import app.fragment.MorsePkSocketFragment;
import app.fragment.MorseRankUserFragment;
import app.fragment.MorseStudyFragment;
import app.fragment.MorseListenerFragment;
import app.fragment.MorseWordFragment;
import com.lorlanor.dove.fragments.MxtEncryptFragment;
import app.fragment.MxtFragment;
import app.fragment.NotifyLogFragment;
import app.fragment.SettingFragment;
import app.fragment.ShareFragment;
import app.fragment.SimulationFragment;
import app.fragment.TreasFragment;
import app.fragment.UserAssetsFragment;
import app.fragment.UserAssetsLogFragment;
import app.fragment.WordListFragment;
import com.lorlanor.dove.net.BaseResponse;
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
    public BaseFragment currentFragment;

    @Override
    public void setupTips() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Only delegates to the base class. The USER_FEEDBACK branch of openPage calls it right after
     * starting FeedbackActivity.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is inflated. activity_main must contain
        // fragment_container, because every replaceFragment call in openPage targets that id.
        StatusBarStyle.setTransparentStatusBar(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleIntent() {
        // openPage reads getIntent(), so the page comes from the intent that created this
        // activity. An intent delivered later is not used unless it is first stored with
        // setIntent.
        openPage();
    }

    /**
     * This host sends no requests of its own, so responses are ignored.
     */
    @Override
    public <T extends BaseResponse> void onResponse(T baseResponse) {

    }

    /**
     * The OPEN_TYPE extra reads as -1 when the caller did not set it, and that value still goes
     * through PagerEnum.fromType. Types with no case below, and types with no constant,
     * leave the container empty.
     */
    public final void openPage() {
        // All three extras read below come from this one intent: OPEN_TYPE, OPEN_PAGER and
        // OPEN_DATA.
        Intent intent = getIntent();
        // Example: SplashActivity.navigateTo(PagerEnum.GAME_NAV) stores GAME_NAV.getType() under
        // OPEN_TYPE. fromType maps that int back to GAME_NAV, and the GAME_NAV case puts a
        // GameNavFragment in the container.
        PagerEnum pagerEnum = PagerEnum.fromType(intent.getIntExtra("OPEN_TYPE", -1));
        // This check must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (pagerEnum == null) {
            return;
        }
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
                // The assignment inside the argument stores the new fragment in currentFragment
                // before replaceFragment receives it. The field therefore holds the same instance
                // that is placed in the container, and every case below follows this pattern.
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
                // Unlike the other page fragments, MxtEncryptFragment is imported from
                // com.lorlanor.dove.fragments rather than app.fragment.
                replaceFragment(R.id.fragment_container, currentFragment = MxtEncryptFragment.newInstance("", ""));
                break;
            case CHINA_MORSE:
                // CHINA_MORSE opens ChinaTrainFragment, while CHINA_DIC_CONFIG further down opens
                // ChinaTrainingFragment. The two class names differ only by their ending, so check
                // which one a constant needs before changing either case.
                replaceFragment(R.id.fragment_container, currentFragment = ChinaTrainFragment.newInstance("", ""));
                break;
            case CHINA_MORSE_SETTING:
                replaceFragment(R.id.fragment_container, currentFragment = ChinaMorseSettingFragment.newInstance("", ""));
                break;
            case MORSE_CONVERT_CHINA:
                replaceFragment(R.id.fragment_container, currentFragment = ChinaMorseConvertFragment.newInstance("", ""));
                break;
            case MORSE_LISTENER:
                replaceFragment(R.id.fragment_container, currentFragment = MorseListenerFragment.newInstance("", ""));
                break;
            case CHINA_DIC_CONFIG:
                // CHINA_DIC_CONFIG is mapped to ChinaTrainingFragment, not to
                // ChinaMorseSettingFragment, which CHINA_MORSE_SETTING uses.
                replaceFragment(R.id.fragment_container, currentFragment = ChinaTrainingFragment.newInstance("", ""));
                break;
            case NOTIFY_LOG:
                replaceFragment(R.id.fragment_container, currentFragment = NotifyLogFragment.newInstance("", ""));
                break;
            // Constants with no case land here and leave currentFragment unchanged. On the first
            // call it is still null, so the setPagerType step below is skipped. If openPage runs
            // again, the earlier fragment would receive the pager type once more.
            default:
                break;
        }
        // OPEN_PAGER (-1 if absent) is handed to every fragment opened here. LOGIN_WX therefore
        // receives it twice, once through newInstance and once here.
        if (currentFragment != null) {
            // This runs after replaceFragment has been called with the fragment, so the pager type
            // is set on the instance already stored in currentFragment rather than on a new one.
            currentFragment.setPagerType(intent.getIntExtra("OPEN_PAGER", -1));
        }
    }
}
