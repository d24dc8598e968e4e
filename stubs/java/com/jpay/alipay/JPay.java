package com.jpay.alipay;

import android.app.Activity;

/**
 * Stand-in for JPay's Alipay billing (not served): no payment can be made, so every order is
 * answered unpaid through onPayError.
 */
public class JPay {

    public static final int ERROR_PAY_UNAVAILABLE = -1;

    private final Activity mActivity;

    private JPay(Activity activity) {
        mActivity = activity;
    }

    public static JPay getIntance(Activity activity) {
        return new JPay(activity);
    }

    public void toAliPay(String orderInfo, AliPayListener listener) {
        mActivity.runOnUiThread(() -> listener.onPayError(ERROR_PAY_UNAVAILABLE, "支付宝支付暂不可用，订单未支付"));
    }

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
