/*
 * Shows a bottom-sheet payment picker with two payment options, an agreement checkbox and a pay
 * button. The constructor sets the layout, adjusts the window and binds views, preselecting the
 * first installed app out of two package names checked in order. The chosen option lives only in
 * the pay button's tag (0 or 1), which the pay click reads and hands with the current PayItemBean
 * to the listener. setPayItem fills price and title text after construction; paying is refused
 * until the agreement checkbox is ticked.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AnimUtils;
import app.util.PrefsUtils;
import app.util.SystemUtils;
import app.util.TextBinder;

import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.entity.PayItemBean;
import com.lorlanor.dove.utils.ToastUtils;

/**
 * Caller flow: create, setPayItem, setListener, then show; the pay tap reports the choice and
 * always closes the dialog once the agreement is ticked.
 */
public class PayDialog extends BottomSheetDialog {
    public final Context context;
    /**
     * Optional; a null listener still lets cancel and pay close the dialog.
     */
    public PayListener listener;

    public TextView titleView;
    public TextView moneyView;
    public TextView moneyDescView;
    public View alipayRadio;
    public View wxRadio;
    public TextView payButton;

    public CheckBox checkBox;
    /**
     * Null until setPayItem receives a non-null bean, and passed as-is to onPay.
     */
    public PayItemBean payItem;

    public PayDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetDialogAnimationStyle);
    }

    public static PayDialog create(Context context) {
        return new PayDialog(context);
    }

    public PayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_pay);
        // Order matters: bindViews calls findViewById, which needs the layout set just above.
        setupWindow();
        bindViews();
    }


    public void setupWindow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = wm.getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
    }

    /**
     * Looks up the views, picks the initial payment option, and wires every click handler; all
     * selection state is kept in view selected flags and the pay button tag.
     */
    public final void bindViews() {
        // 初始化视图
        titleView = findViewById(R.id.tv_pay_title);
        moneyView = findViewById(R.id.tv_pay_money);
        moneyDescView = findViewById(R.id.tv_pay_money_desc);
        alipayRadio = findViewById(R.id.rb_zfb);
        wxRadio = findViewById(R.id.rb_wx);
        payButton = findViewById(R.id.btn_pay);

        checkBox = findViewById(R.id.check_box);

        // The first package wins when both are installed; if neither is, no option is selected and
        // only a toast is shown.
        if (SystemUtils.getInstance().isPackageInstalled(context, "com.eg.android.AlipayGphone")) {
            //安装了支付宝
            alipayRadio.setSelected(true);
            wxRadio.setSelected(false);
            // The tag is where the pay handler reads the payment type, so every selection path
            // must update it together with the selected flags.
            payButton.setTag(0);
        } else if (SystemUtils.getInstance().isPackageInstalled(context, "com.tencent.mm")) {
            //安装了微信
            wxRadio.setSelected(true);
            alipayRadio.setSelected(false);
            payButton.setTag(1);
        } else {
            //两个都没有安装
            ToastUtils.INSTANCE.show("请安装微信后重试!");
        }

        // 设置支付方式选择监听
        alipayRadio.setOnClickListener(v -> {
            // Selection is rechecked on each tap, so an uninstalled option can never become
            // selected; the previous choice is kept and a toast explains why.
            if (SystemUtils.getInstance().isPackageInstalled(context, "com.eg.android.AlipayGphone")) {
                //安装了支付宝
                alipayRadio.setSelected(true);
                wxRadio.setSelected(false);
                payButton.setTag(0);
            } else {
                //没有安装支付宝
                ToastUtils.INSTANCE.show("请安装支付宝后后重试!");
            }
        });

        wxRadio.setOnClickListener(v -> {
            if (SystemUtils.getInstance().isPackageInstalled(context, "com.tencent.mm")) {
                //安装了微信
                wxRadio.setSelected(true);
                alipayRadio.setSelected(false);
                payButton.setTag(1);
            } else {
                //没有安装微信
                ToastUtils.INSTANCE.show("请安装微信后重试!");
            }
        });

        // 关闭按钮
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });

        // 支付按钮
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // Without a ticked checkbox the handler shakes it, shows a toast and returns, leaving
            // the dialog open and the listener uncalled.
            if (!checkBox.isChecked()) {
                AnimUtils.shake(checkBox);
                ToastUtils.INSTANCE.show("请阅读并勾选服务协议后重试");
                return;
            }
            if (listener != null) {
                // 获取选中的支付方式
                int payType = (int) payButton.getTag();
                // 现在可以获取当前选中的支付方式
                // 例如：0为支付宝，1为微信
                listener.onPay(payType, payItem);
            }
            // Reached whether or not a listener is set, so a tap with a ticked box always closes
            // the dialog.
            dismiss();
        });

        // Opens the VIP agreement page; when the DISABLE_FUNCTION preference is true, the checkbox
        // is also ticked 2000 ms later on the clicking thread.
        findViewById(R.id.vip_protocol).setOnClickListener(v -> {
            HtmlActivity.start(context, "http://www.vendor.example/mg/vipLicense.html");

            boolean disableFunction = PrefsUtils.get(HawkEnum.DISABLE_FUNCTION.getDetail(), false);
            if (disableFunction) {
                // 延迟自动勾选服务协议
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * A null bean is ignored, leaving the previous item and texts; otherwise title, price and
     * description are bound, and the button reads e.g. "确认支付 ￥30" for a price of 30.
     */
    public void setPayItem(PayItemBean bean) {
        if (bean == null) return;
        this.payItem = bean;
        titleView.setText(TextBinder.bind(bean.getVipTitle()));
        moneyView.setText(TextBinder.bind(bean.getPrice()));
        moneyDescView.setText(TextBinder.bind(bean.getVipDesc()));
        payButton.setText("确认支付 ￥" + bean.getPrice());
    }


    public interface PayListener {
        void onPay(int payType, PayItemBean payItem);

        void onCancel();
    }


    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
