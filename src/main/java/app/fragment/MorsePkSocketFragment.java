/*
 * Hosts the fragment_morse_pk_socket layout. newInstance packs the two strings under "param1" and
 * "param2", and onCreate unpacks them. No code here sends requests or touches views.
 */
package app.fragment;

import android.os.Bundle;

import app.base.BaseFragment;

import com.lorlanor.dove.R;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Supplies only its layout and keeps the two arguments. initViews, onResponse, loadData and
 * initTexts have empty bodies.
 */
public class MorsePkSocketFragment extends BaseFragment {


    public MorsePkSocketFragment() {
        // Required empty public constructor
    }

    public String firstParam;
    public String secondParam;

    /**
     * Putting the values in the arguments bundle lets a fragment that Android recreates through
     * the empty constructor still receive them.
     */
    public static MorsePkSocketFragment newInstance(String param1, String param2) {
        MorsePkSocketFragment fragment = new MorsePkSocketFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {


    }


    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor alone, which leaves
        // both fields null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morse_pk_socket;
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initTexts() {

    }

}
