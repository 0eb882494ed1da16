package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.common.core.model.response.TokenResponse;
import app.common.core.net.RequestCallback;
import app.common.core.net.LoginManager;

import com.android.mg.act.ExceptionActivity;
import com.android.mg.act.MainActivity;
import com.android.mg.config.PagerEnum;
import com.android.mg.entity.Kv;
import com.android.mg.net.BaseRequest;
import com.android.mg.net.BaseResponse;
import com.android.mg.otto.OttoEnum;
import com.lorlanor.dove.R;

/**
 * 弹窗基类
 *
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        // Null until onCreate runs.
        context = getContext();
    }

    public abstract void initViews();

    public abstract void initListeners();

    public abstract int getLayoutId();

    public View getViewById(int id) {
        return findViewOrNull(id);
    }

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    public  <T extends View> T findViewOrNull(int id){
        if(getView() == null)
            return null;
        return  getView().findViewById(id);
    }

    public Dialog dialog;

    public void onRequestFailed(BaseRequest request, Exception e) {
    }

    public <T extends BaseResponse> void onRequestResponse(BaseRequest request, T response) {
    }

    public abstract <T extends BaseResponse> void onRequestComplete(T response);

    public <T extends BaseResponse> void sendRequest(BaseRequest request, Class<T> responseClass) {
        sendRequestWithOptions(request, responseClass, true);
    }

    public <T extends BaseResponse> void sendRequestWithOptions(final BaseRequest request, Class<T> responseClass, boolean check) {
        LoginManager.execute(request, responseClass, new RequestCallback<T>() {
            @Override
            public void onException(BaseRequest req, T response) {
                super.onException(req, response);
                // A token is taken from the response only if none is stored yet; a failed cast is
                // just logged.
                if (TextUtils.isEmpty(LoginManager.getToken())) {
                    try {
                        LoginManager.setToken(((TokenResponse) response).getData().getToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Opens ExceptionActivity with the response key as "OPEN_DATA", then closes this
                // dialog.
                Kv kv = response.getData();
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.EXCEPTION.getType());
                bundle.putString("OPEN_DATA", kv.getKey());
                Intent intent = new Intent(context, ExceptionActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dismiss();
            }

            @Override
            public void onSuccess(BaseRequest req, T response) {
                BaseDialogFragment.this.onRequestComplete(response);
            }

            @Override
            public void onFailure(BaseRequest req, Exception ex) {
                BaseDialogFragment.this.onRequestFailed(req, ex);
            }

            @Override
            public void onError(BaseRequest request, T body) {
                // An expired token sends the user to MainActivity's login and dismisses. The body
                // still goes on to onRequestResponse.
                if (body.getCode() == OttoEnum.TOKEN_EXPIRED_CODE.getType()) {
                    final Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("OPEN_TYPE", PagerEnum.LOGIN_WX.getType());
                    intent.putExtra("OPEN_PAGER", -1);
                    context.startActivity(intent);
                    dismiss();
                }
                BaseDialogFragment.this.onRequestResponse(request, body);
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
        initViews();
        initListeners();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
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
