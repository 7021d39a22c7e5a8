/*
 * Static holder for payment settings and entry points. init stores a Context and a membership
 * type. getOrderNumber builds the order id that alipay and wxpay pass to their services, while
 * paypal and onActivityResult forward to PaypalService. The fixed payListener shows toasts with
 * the stored context, so init must run before any payment result arrives.
 */
package com.wp.commonlib.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/*
 * 支付管理类
 *
 * */
public class PayManager {
    private static String vipType;//会员类型
    /**
     * Used by the listener's toasts; it is null until init is called.
     */
    private static Context context;
    private static PayListener payListener = new PayManager.PayListener() {
        @Override
        public void onSuccess() {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onFail(String error) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

        }
        @Override
        public void onCancel() {
            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
        }
    };

    /*
     * @params vipType 会员类型
     *
     *
     * */
    public static void init(Context context, String vipType) {
        PayManager.vipType = vipType;
        PayManager.context = context;
    }

    public static String getVipType() {
        // Returns an empty string rather than null when init or setVipType has not supplied a
        // value.
        if (vipType == null) return "";
        return vipType;
    }

    public static void setVipType(String vipType) {
        PayManager.vipType = vipType;
    }
    /**
     * 创建订单号
     */
    public static String getOrderNumber() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
        String date = sdf.format(new Date());
        //当前时间的秒数,加六位随机数,以免同一秒内的订单号相同
        String time = System.currentTimeMillis() / 1000 + "";
        // nextInt(900000) yields 0 to 899999, so adding 100000 always gives six digits, from
        // 100000 to 999999.
        String timeStr = time + (100000 + new Random().nextInt(900000));
        // The 12-digit date, then epoch seconds, then the six random digits; a 10-digit seconds
        // value gives 28 characters.
        String number = date + timeStr;
        Log.e("number", number);
        return number;
    }

    public static void alipay(Activity context, String subject, String description, String price) {
        String orderNum = getOrderNumber();
        AliPayService.INSTANCE.pay(subject,description,price,orderNum,context);
    }

    public static void wxpay(Activity activity, String desc, String price) {
        String orderNum = getOrderNumber();
        WeixinService.INSTANCE.pay(orderNum,desc,activity,price);
    }

    /**
     * request is the request code that PaypalService later matches in onActivityResult.
     */
    public static  void paypal(Activity activity,float price,String name, int request){
        PaypalService.INSTANCE.pay(activity, price, name, request);
    }

    /**
     * The host activity must forward its own onActivityResult here, or the PayPal result never
     * reaches PaypalService.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PaypalService.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    public static  interface PayListener {
        void onSuccess();

        void onFail(String error);

        void onCancel();
    }

    /**
     * Always returns the toast listener created above, because nothing in this class replaces it.
     */
    public static PayListener getPayListener() {
        return payListener;
    }
}
