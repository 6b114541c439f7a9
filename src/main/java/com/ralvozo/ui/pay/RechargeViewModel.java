/*
 * Backs the top-up screen: it loads the config text and price tiers, turns a submit into a payment
 * request for the selected tier, and reports the outcome. The selected tier lives in the presenter
 * that the Activity assigns to adapter, so submitCommand and recharge() need it set. Payment
 * results arrive through payHandler for Alipay and through the wxpay_viewmodel_status token for
 * WeChat. On success both refresh the user and fire rechargeSuccessEvent, while failures only
 * toast.
 */
package com.ralvozo.ui.pay;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.ConfigBean;
import com.ralvozo.bean.PayResult;
import com.ralvozo.bean.PriceBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.RechargeApi;
import com.ralvozo.model.PayMentModel;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class RechargeViewModel extends BaseViewModel {
    /**
     * 0 means Alipay and 2 means WeChat, as the Activity reads it. The payment picker sets it just
     * before recharge().
     */
    public int payType;
    public PriceItemPresenter adapter;
    public ObservableField<String> rechargeDesc = new ObservableField<>();
    public ObservableField<String> customServices = new ObservableField<>();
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
                    // The value 1 carries no meaning, because the Activity only reacts to the
                    // event firing.
                    rechargeSuccessEvent.setValue(1);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    if (TextUtils.equals(resultInfo, "6001")) {
                        // Failures and cancels only toast. No event fires and the screen stays as
                        // it was.
                        ToastUtils.showCustomShortW("用户取消支付");
                    } else {
                        ToastUtils.showCustomShortE("用户支付失败");
                    }
                }
            }
        }
    };
    public RechargeViewModel(Application application) {
        super(application);
        // The config may be missing, which leaves both text fields null.
        ConfigBean configBean = UserManager.getConfig();
        if (configBean != null){
            rechargeDesc.set(configBean.recharge_desc);
            customServices.set(configBean.custom_services);
        }
        // WeChat outcome: 0 is success, -1 failure and -2 cancel; any other status is ignored.
        Messenger.getDefault().register(this, "wxpay_viewmodel_status", Integer.class, (status) -> {
            if (status == 0){//充值成功更新甲子币
                UserManager.updateUserInfo();
                rechargeSuccessEvent.setValue(1);
            } else if (status == -1) {
                ToastUtils.showCustomShortE("用户支付失败");
            } else if (status == -2) {
                ToastUtils.showCustomShortW("用户取消支付");
            }
        });
    }
    public ItemClickListener<PriceBean> onItemBind = (view, position, model) -> {
    };
    public ObservableList<PriceBean> priceList = new ObservableArrayList<>();
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_price);


    public SingleLiveEvent<Double> rechargeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PayMentModel> payResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> rechargeSuccessEvent = new SingleLiveEvent<>();
    //提交支付
    public BindingCommand submitCommand = new BindingCommand(() -> {
       // adapter must already be set by the Activity. With no tier chosen, the picker is never
       // shown.
       if (adapter.selectedPrice == null) {
           ToastUtils.showCustomShortW("请选择充值额度");
           return;
       }
       // Fires with no value; the Activity only opens the payment picker, which then calls
       // recharge().
       rechargeEvent.call();
    });

    //消费记录
    public BindingCommand consumeRecordCommand = new BindingCommand(() ->{
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "icon");
        data.put("title", "消费记录");
        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("payment", data));
    });

    //拉取充值档位
    public void getPriceList(){
        // No loading dialog here. A reply replaces the whole list with clear then addAll, so
        // calling again does not duplicate tiers.
        ApiClient.getInstance().create(RechargeApi.class).apple_pay_list()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(result -> {
                    priceList.clear();
                    priceList.addAll(result);
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public void recharge(){
        Map<String, String> map = new HashMap<>();
        // Sends the selected tier's value as price, unlike PayMentViewModel, which sends the
        // shortfall as value.
        map.put("price", adapter.selectedPrice.value + "");
        map.put("pay_type", payType + "");
        // showDialog runs on subscribe and both branches dismiss it. The payment data then goes to
        // the Activity through payResultEvent.
        ApiClient.getInstance().create(RechargeApi.class).put(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(result -> {
                    dismissDialog();
                    payResultEvent.setValue(result);
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }
}
