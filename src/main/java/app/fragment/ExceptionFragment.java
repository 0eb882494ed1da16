/*
 * Shows an error screen driven by a server reply and, where the reply says so, counts down and
 * then returns to SplashActivity. Arguments from newInstance are read back in onCreate, and
 * firstParam becomes the only entry of the request sent from loadData. onResponse acts only on
 * PostExceptionResponse: state 0 fills the message, the email text and the optional countdown, and
 * any other state goes straight to SplashActivity and finishes the host activity. A button builds
 * an email intent from config strings and shows a toast if launching it throws.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseFragment;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.EmailUtils;
import app.util.SimpleClickListener;
import app.util.SystemUtils;
import app.util.TextBinder;

import com.lorlanor.dove.act.SplashActivity;
import com.lorlanor.dove.api.request.PostExceptionRequest;
import com.lorlanor.dove.api.request.PostExceptionResponse;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.CountDownTimerTextView;
import com.lorlanor.dove.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExceptionFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    public String firstParam;
    public String secondParam;

    /**
     * Stores both strings in the argument bundle rather than in fields, so onCreate can read them
     * back even after the system re-creates the fragment.
     */
    public static ExceptionFragment newInstance(String first, String second) {
        ExceptionFragment fragment = new ExceptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, first);
        args.putString(ARG_PARAM2, second);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exception;
    }


    public TextView exceptionText;
    public CountDownTimerTextView countDownView;
    public TextView emailText;

    @Override
    public void initViews() {
        exceptionText = findView(R.id.tv_exception);
        countDownView = findView(R.id.tv_time);
        emailText = findView(R.id.tv_email);

        findView(R.id.btn_study).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {

                try {
                    // The subject is the configured subject with the app version name appended, so
                    // each message shows which build sent it.
                    final String subject = AppGlobals.getConfig().getExceptionFragment_email_subject() + SystemUtils.getVersionName();
                    final String text = AppGlobals.getConfig().getExceptionFragment_email_content();
                    Intent emailIntent = EmailUtils.createIntent(AppGlobals.getConfig().getEmail(), subject, text);
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(AppGlobals.getConfig().getExceptionFragment_email_no_app());
                }

            }
        });

    }

    @Override
    public void loadData() {
        // The request carries one entry, "key", holding firstParam, which is null when the
        // fragment was built without arguments.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("key", firstParam);
        sendRequest(new PostExceptionRequest(maps), PostExceptionResponse.class);
    }


    @Override
    public void initTexts() {
        List<TextViewBean> list = new ArrayList<>();

        // The empty third argument leaves that slot blank; only the label text is set for
        // btn_connect_us.
        list.add(new TextViewBean(R.id.btn_connect_us, AppGlobals.getConfig().getExceptionFragment_btn_connect_us(), ""));

        TextBinder.bind(this, list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created with its constructor instead of
        // newInstance, and then both fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public <TR extends BaseResponse> void onResponse(TR response) {
        // Only PostExceptionResponse is handled; other responses are ignored.
        if (response instanceof PostExceptionResponse) {
            Kv data = ((PostExceptionResponse) response).getData();
            // With no data the method returns without changing the views or navigating, so the
            // screen keeps its layout defaults.
            if (null == data) {
                return;
            }
            if (data.getState() == 0) {
                //出现异常了
                exceptionText.setText(TextBinder.bind(data.getDesc()));
                emailText.setText(TextBinder.bind(data.getEmail()));
                // A time of 0 means there is no countdown; INVISIBLE rather than GONE keeps the
                // view's space, so the layout does not shift.
                if (data.getTime() == 0) {
                    countDownView.setText(null);
                    countDownView.setVisibility(View.INVISIBLE);
                } else {
                    // The formatted time is shown at once, so the view shows a value before the
                    // countdown itself is set.
                    countDownView.setText(DateUtils.formatTime(data.getTime()));
                    countDownView.setUnit(AppGlobals.getConfig().getCountDownTimerTextView_disable_tick_unit());
                    countDownView.setOnCountDownTimerListener(new CountDownTimerTextView.OnCountDownTimerListener() {
                        @Override
                        public void onTick() {

                        }

                        @Override
                        public void onFinish() {
                            // The countdown can finish after the host activity has begun
                            // finishing, and this guard keeps it from starting SplashActivity from
                            // a dying screen.
                            if (!isActivityFinishing()) {
                                startActivity(SplashActivity.class);
                                getActivity().finish();
                            }
                        }
                    });
                    // The unit and listener are set before the time is handed over, so onFinish is
                    // already in place when the countdown receives its duration.
                    countDownView.setCountDownTimer(data.getTime());
                    countDownView.setVisibility(View.VISIBLE);
                }
            } else {
                //无异常了,回到启动界面
                startActivity(SplashActivity.class);
                getActivity().finish();
            }
        }
    }
}
