package app.fragment;

import android.os.Bundle;

import app.base.BaseFragment;
import app.util.AppGlobals;

import com.lorlanor.dove.R;
import com.lorlanor.dove.net.BaseResponse;

/**
 * 功能：about app
 */
public class AboutMorseFragment extends BaseFragment {

	// TODO: Rename parameter arguments, choose names that match
	// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	// TODO: Rename and change types of parameters
	public String argument1;
	public String argument2;

	/**
	 * The system recreates fragments through this constructor; any values must come from the
	 * arguments Bundle.
	 */
	public AboutMorseFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment AboutMorseFragment.
	 */
	public static AboutMorseFragment newInstance(String param1, String param2) {
		AboutMorseFragment fragment = new AboutMorseFragment();
		Bundle args = new Bundle();
		// The values go into the arguments Bundle, so they are restored when the fragment is
		// recreated.
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment built with the empty constructor has no arguments, and both fields stay null.
		if (getArguments() != null) {
			argument1 = getArguments().getString(ARG_PARAM1);
			argument2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_about_morse;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initTexts() {

	}

	@Override
	public void initViews() {
		initTitleBar();
		// The title text comes from the AppGlobals config rather than a string resource.
		setTopBarTitle(AppGlobals.getConfig().getAboutMorseFragment_top_title());
	}

	@Override
	public <T extends BaseResponse> void onResponse(T response) {

	}

}
