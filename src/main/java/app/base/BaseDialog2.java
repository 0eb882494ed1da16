/*
 * Base DialogFragment for the app's full-screen dialogs. onCreate sets the style and context, and
 * onCreateDialog keeps the dialog. onCreateView adjusts the window for display cutouts and
 * inflates getLayoutId(). onViewCreated then calls loadData and initViews in that order.
 * sendRequest sends a request through NetUtil and routes each callback to onResponse,
 * onRequestError or onRequestFailed, or else to the exception or login screen. onPause dismisses
 * the dialog.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorlanor.dove.act.ExceptionActivity;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseRequest;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.net.Callback;
import com.lorlanor.dove.net.NetUtil;
import com.lorlanor.dove.otto.OttoEnum;
import com.lorlanor.dove.R;

/**
 * 弹窗基类
 *
 */
public abstract class BaseDialog2 extends DialogFragment {
    /**
     * Used by the request callbacks to start activities, so it must have been set by onCreate
     * before a response arrives.
     */
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        // Null until onCreate runs.
        context = getContext();
    }

    /**
     * Runs from onViewCreated before initViews, so the views that initViews sets up are not ready
     * yet.
     */
    public abstract void loadData();

    public abstract void initViews();

    /**
     * Inflated in onCreateView without attaching to the container; the dialog hosts the returned
     * view.
     */
    public abstract int getLayoutId();

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    public  <T extends View> T findView(int id){
        if(getView() == null)
            return null;
        return  getView().findViewById(id);
    }

    /**
     * Holds the dialog built in onCreateDialog.
     */
    public Dialog dialog;

    /**
     * No-op by default. Subclasses override it to handle exceptions passed to the callback's
     * OnError.
     */
    public void onRequestError(BaseRequest request, Exception e) {
    }

    /**
     * Called for every non-success body from onOther, including after a token-expiry redirect.
     */
    public <T extends BaseResponse> void onRequestFailed(BaseRequest request, T response) {
    }

    public abstract <T extends BaseResponse> void onResponse(T response);

    /**
     * Sends with check set to true.
     */
    public <T extends BaseResponse> void sendRequest(BaseRequest request, Class<T> responseClass) {
        sendRequestWithOptions(request, responseClass, true);
    }

    /**
     * The callbacks run wherever NetUtil delivers them. Each branch ends in one of this class's
     * hooks, or in an activity start followed by dismiss.
     */
    public <T extends BaseResponse> void sendRequestWithOptions(final BaseRequest request, Class<T> responseClass, boolean check) {
        NetUtil.sendAsyncRequest(request, responseClass, new Callback<T>() {
            @Override
            public void onRisk(BaseRequest req, BaseResponse<Kv> response) {
                // Opens ExceptionActivity with the response key as "OPEN_DATA", then closes this
                // dialog.
                Kv kv = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                // The key taken from the response's Kv data is what ExceptionActivity receives as
                // "OPEN_DATA".
                bundle.putString("OPEN_DATA", kv.getKey());
                Intent intent = new Intent(context, ExceptionActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dismiss();
            }

            @Override
            public void onSuccess(BaseRequest req, T response) {
                BaseDialog2.this.onResponse(response);
            }

            @Override
            public void OnError(BaseRequest req, Exception ex) {
                BaseDialog2.this.onRequestError(req, ex);
            }

            @Override
            public void onOther(BaseRequest request, T body) {
                // An expired token sends the user to MainActivity's login and dismisses. The body
                // still goes on to onRequestFailed.
                if (body.getCode() == OttoEnum.TOKEN_EXPIRED_CODE.getType()) {
                    final Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
                    // An "OPEN_PAGER" of -1 is passed along with the login open type.
                    intent.putExtra("OPEN_PAGER", -1);
                    context.startActivity(intent);
                    dismiss();
                }
                BaseDialog2.this.onRequestFailed(request, body);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads getDialog(), so this fragment must be shown as a dialog, not embedded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //适配刘海屏
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(lp);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after the view exists, so findView can already resolve ids in them.
        loadData();
        initViews();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // super builds the dialog using the style set in onCreate.
        this.dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    /**
     * Dismisses whenever the fragment pauses, so it does not survive backgrounding.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();

    }
}
