/*
 * Holds the state and server calls of the course payment screen. create fetches or saves an order
 * built from the course, gift flag, phone, coupon and 小分 choice, and stores it in orderInfo.
 * payCommand compares that total with the user's 甲子币 balance and publishes the outcome on
 * balanceShortage. recharge then requests payment data for the shortfall, or buy requests it for
 * the whole order, and both deliver it through payInfoEvent. The Alipay handler and the WeChat
 * status listener end the flow: after a recharge they save the order with create(1), after a buy
 * they report success, and on failure they publish a fail result.
 */
package com.ralvozo.ui.pay;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.bean.OrderBuyBean;
import com.ralvozo.bean.OrderInfoBean;
import com.ralvozo.bean.PayResult;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.OrderApi;
import com.ralvozo.api.RechargeApi;
import com.ralvozo.model.PayMentModel;
import com.ralvozo.ui.coupon.CouponListActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.MathUtils;
import com.app.utils.PhoneTextWatcher;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class PayMentViewModel extends BaseViewModel {

    //---------------------------订单参数-------------------------------
    public String phone;   //赠送好友手机号
    /**
     * Set by the payment picker before recharge() or buy(), and the Activity also reads it to pick
     * Alipay or WeChat.
     */
    public int payType;   //0:支付宝，2:微信
    /**
     * Zero means no coupon: create and buy send coupon_id only when it is positive.
     */
    public long couponId;    //优惠券ID
    public ObservableInt useFen = new ObservableInt(0);  //是否使用小分，1:是，0:否
    //---------------------------订单参数-------------------------------
    public ObservableField<CurriculumBean> curriculum = new ObservableField<>();
    public ObservableField<OrderInfoBean> orderInfo = new ObservableField<>();
    public ObservableInt isGift = new ObservableInt(); //是否为赠送课程,0:否，1:是
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> couponText = new ObservableField<>("");
    //支付确认事件，-1 订单order_is_pay为1，0 甲子币足够，>0 缺少的甲子币数
    public SingleLiveEvent<Double> balanceShortage = new SingleLiveEvent<>();
    public SingleLiveEvent<PayMentModel> payInfoEvent = new SingleLiveEvent<>();
    /**
     * Carries "result" ("success" or "fail") and, on success, "course_code". The Activity opens
     * the matching result screen.
     */
    public SingleLiveEvent<HashMap<String, String>> resultEvent = new SingleLiveEvent<>();
    /**
     * Stays null until buy() succeeds. A non-null value tells the payment callbacks the order
     * already exists and only needs reporting. After a plain recharge it is null, so the order
     * still has to be saved.
     */
    public OrderBuyBean buyInfo;  //购买接口返回结果
    //开关小分
    public BindingCommand toggleFenCommand = new BindingCommand(() -> {
        if (orderInfo.get() == null || !orderInfo.get().integralEnable()) return;//小分不可用，不弹提示
        // The toggle flips only when useFenEnable(). Either way create(0) re-quotes so the totals
        // reflect the current choice.
        if (orderInfo.get() != null && orderInfo.get().useFenEnable()){
            useFen.set(useFen.get() == 1 ? 0 : 1);
        }
        create(0);
    });
    //购买须知
    public BindingCommand purchaseNoticeCommand = new BindingCommand(() -> {
        ConfigBean configBean = UserManager.getConfig();
        if (configBean != null){
            startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(configBean.purchase_notes, "购买须知"));
        }
    });
    //优惠券
    public BindingCommand couponCommand = new BindingCommand(() -> {
        if (orderInfo.get() == null ||
                !orderInfo.get().couponEnable()) return;  //没有可用优惠券，不弹出提示
        Bundle bundle = new Bundle();
        // Sends the current coupon so the list can mark it. A selection comes back on the
        // "pay_use_coupon" token handled in the constructor.
        bundle.putLong("intent_data", curriculum.get().id);
        bundle.putLong("pay_use_coupon", couponId);
        startActivity(CouponListActivity.class, bundle);
    });
    //支付
    public BindingCommand payCommand = new BindingCommand(() -> {
        if (orderInfo.get() == null) return;
        if (orderInfo.get().order_is_pay == 1){
            // -1 makes the confirm listener open buyPayDialog, which pays for the order itself
            // through Alipay or WeChat.
            balanceShortage.setValue(Double.valueOf(-1));
        } else {
            if (orderInfo.get().isMemberIconEnough()){//甲子币足够支付
                balanceShortage.setValue(Double.valueOf(0));
            } else {//甲子币不足，弹提示
                // Example: pay_total "30.5" and member_icon "12.25" give 18.25, rounded to two
                // places and published as the amount to top up.
                double preShortage = MathUtils.sub(
                        StringUtils.stringToDouble(orderInfo.get().pay_total),
                        StringUtils.stringToDouble(orderInfo.get().member_icon));
                double shortage = MathUtils.round(preShortage, 2);
                balanceShortage.setValue(shortage);
            }
        }
    });

    public TextWatcher phoneWatcher = new PhoneTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Keeps the raw latest text; create and buy validate it only when it is non-empty.
            phone = s.toString();
        }
    };

    public PayMentViewModel(Application application) {
        super(application);
        // A coupon picked in the coupon list arrives here, and the new ID triggers a fresh quote.
        Messenger.getDefault().register(this, "pay_use_coupon", Long.class, (data) -> {
            couponId = data;
            create(0);
        });
        // Status 0 is success, -1 failure and -2 cancel, as the toasts show. This mirrors
        // payHandler for the Alipay path, so change both together.
        Messenger.getDefault().register(this, "wxpay_viewmodel_status", Integer.class, (status) -> {
            if (status == 0){
                //充值成功更新甲子币
                UserManager.updateUserInfo();
                if (buyInfo != null){//充值成功，购买
                    HashMap<String, String> data = new HashMap<>();
                    data.put("result", "success");
                    data.put("course_code", buyInfo.order_info.course_code);
                    resultEvent.setValue(data);
                } else {
                    create(1);  //是充值进到这个页面，支付成功后，下单购买
                }
            } else {
                // Any non-zero status publishes a fail result, so the Activity closes on cancel as
                // well as on failure.
                HashMap<String, String> data = new HashMap<>();
                data.put("result", "fail");
                resultEvent.setValue(data);
                if (status == -1) ToastUtils.showCustomShortE("用户支付失败");
                else if (status == -2) ToastUtils.showCustomShortW("用户取消支付");
            }
            if (buyInfo != null) finish();  //购买流程中，充值。
        });
    }
    //购买
    public void buy(){
        // Places the order with the chosen channel and gets back both the order and its payment
        // data in one call.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", String.valueOf(curriculum.get().id));
        map.put("use_fen", useFen.get() + "");
        map.put("is_gift", isGift.get() + "");  //是否赠送课程
        map.put("pay_type", payType + "");  //支付类型
        if (couponId > 0) map.put("coupon_id", couponId + "");  //优惠券ID
        // An invalid non-empty phone aborts with only a toast, before any request is sent. An
        // empty phone sends no phone key.
        if (!StringUtils.isEmpty(phone)) {//赠送手机号
            if(!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showCustomShortW("赠送好友手机号不合法");
                return;
            }
            map.put("phone", phone);
        }
        // showDialog runs on subscribe and each branch dismisses it, so any new exit path must
        // dismiss it too.
        ApiClient.getInstance().create(OrderApi.class).buy(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(result -> {
                    // Saved before payInfoEvent fires, so the payment callbacks see it and report
                    // success instead of saving the order again.
                    buyInfo = result;
                    dismissDialog();
                    orderInfo.set(result.order_info);
                    payInfoEvent.setValue(result.pay_info);
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }
    /**
     * create(0) fetches a quote into orderInfo, while create(1) asks the server to save the order,
     * and a reply with save 1 ends the flow as a success. It is called on load, on 小分 or coupon
     * changes, from the confirm dialog when the balance covers the total, and after a recharge
     * succeeds.
     */
    public void create(int save){
        Map<String, String> map = new HashMap<>();
        map.put("course_id", String.valueOf(curriculum.get().id));
        map.put("save", save + "");
        map.put("use_fen", useFen.get() + "");
        map.put("is_gift", isGift.get() + "");//是否赠送课程
        if (couponId > 0) map.put("coupon_id", couponId + "");
        if (!StringUtils.isEmpty(phone)) {//赠送手机号
            if(!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showCustomShortW("赠送好友手机号不合法");
                return;
            }
            map.put("phone", phone);
        }
        ApiClient.getInstance().create(OrderApi.class).create(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(result -> {
                    dismissDialog();
                    orderInfo.set(result);

                    //save为1时直接进入购买成功流程
                    if (result.save == 1){
                        HashMap<String, String> data = new HashMap<>();
                        data.put("result", "success");
                        data.put("course_code", result.course_code);
                        resultEvent.setValue(data);
                        finish();
                    } else {
                        if (couponId > 0){
                            couponText.set(orderInfo.get().getUseCouponStr());
                        } else {
                            couponText.set(orderInfo.get().getCouponCountStr());
                        }
                    }
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }
    //甲子币充值
    public void recharge(){
        // Charges only the missing 甲子币. With pay_total "20" and member_icon "7.5" the value sent
        // is 12.5. A negative result such as 10 - 12 = -2 stops with a toast, while exactly 0
        // still goes out.
        double preShortage = MathUtils.sub(
                StringUtils.stringToDouble(orderInfo.get().pay_total),
                StringUtils.stringToDouble(orderInfo.get().member_icon));
        double shortage = MathUtils.round(preShortage, 2);
        if (shortage < 0) {
            ToastUtils.showCustomShortW("甲子币充足！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("value", shortage + "");
        map.put("pay_type", payType + "");
        ApiClient.getInstance().create(RechargeApi.class).put(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(result -> {
                    dismissDialog();
                    // The reply uses the same payInfoEvent as buy, so the Activity launches the
                    // payment the same way.
                    payInfoEvent.setValue(result);
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10294) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    //充值成功更新甲子币
                    UserManager.updateUserInfo();
                    if (buyInfo != null){//充值成功，购买
                        HashMap<String, String> data = new HashMap<>();
                        data.put("result", "success");
                        data.put("course_code", buyInfo.order_info.course_code);
                        resultEvent.setValue(data);
                    } else {
                        create(1);  //是充值进到这个页面，支付成功后，下单购买
                    }
                } else {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("result", "fail");
                    resultEvent.setValue(data);
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.showCustomShortW("用户取消支付");
                    } else {
                        ToastUtils.showCustomShortE("用户支付失败");
                    }
                }
                if (buyInfo != null) finish();  //购买流程中，充值。
            }
        }
    };
}
