/*
 * Hosts the course payment screen and turns the ViewModel's events into UI. initData loads the
 * course and gift flag and fetches a quote. The pay button's balanceShortage value then drives a
 * confirm dialog, whose listener either picks a payment channel or orders directly. payInfoEvent
 * launches Alipay or WeChat Pay with the server's data, and resultEvent opens the success or
 * failure page and closes this screen.
 */
package com.ralvozo.ui.pay;

import android.app.AlertDialog;
import android.os.Bundle;

import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.binding.ActivityPayMentBinding;
import com.ralvozo.ui.common.ResultActivity;
import com.app.utils.DialogUtils;
import com.app.utils.PayHelper;
import com.app.utils.WxPayUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class PayMentActivity extends BaseActivity<ActivityPayMentBinding, PayMentViewModel> {
    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null && getIntent().getExtras() != null){
            // The intent must carry the course under "intent_data", because create(0) below reads
            // its id.
            viewModel.curriculum.set((CurriculumBean) getIntent().getExtras().getSerializable("intent_data"));
            viewModel.isGift.set(getIntent().getExtras().getInt("pay_is_gift"));
            viewModel.title.set(viewModel.isGift.get() == 1 ? "赠送好友" : "订单支付");
        }
        // save 0 asks for the quote that fills orderInfo, and the pay button ignores taps until it
        // arrives.
        viewModel.create(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        //确认支付事件
        viewModel.balanceShortage.observe(this, (amount) -> {
            // The -1 and 0 cases show the same spend prompt with pay_total. Only a positive amount
            // asks the user to top up the missing sum.
            DialogUtils.dialogConfirm(this, null,
                    amount == -1 ? "确认花费" + viewModel.orderInfo.get().pay_total + "甲子币购买？" :
                            amount > 0 ? "缺" + amount + "甲子币，去充值支付" :
                                    "确认花费" + viewModel.orderInfo.get().pay_total + "甲子币购买？",
                    "取消", "确定", new PayConfirmListener(this, amount));
        });
        //拉起支付宝支付，微信支付
        viewModel.payInfoEvent.observe(this, (model) -> {
            if (viewModel.payType == 0){//支付宝
                if (!StringUtils.isEmpty(model.ail_pay_info)){
                    // The request code must stay 10294, the only what value the ViewModel's
                    // payHandler acts on.
                    PayHelper.pay(model.ail_pay_info, viewModel.payHandler, this, 10294);
                }
            }
            else if (viewModel.payType == 2){
                if (model.pay_info != null){
                    WxPayUtils.pay(this, model.pay_info);
                }
            }
        });
        viewModel.resultEvent.observe(this, (map) -> {
            if (map != null){
                if ("success".equals(map.get("result"))){
                    // Broadcasts the purchase on the "buy_curriculum_success" token before opening
                    // the result page with the course code.
                    Messenger.getDefault().send("", "buy_curriculum_success");
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("course_code", map.get("course_code"));
                    ResultActivity.startActivity(this, "订单支付", R.mipmap.pic_tip_success_buy,
                            "查看我的课程", 1, data);
                    this.finish();
                } else {
                    ResultActivity.startActivity(this, "订单支付", R.mipmap.pic_tip_fail_buy,
                            "前往充值中心", 3 );
                    this.finish();
                }

            }
        });
    }
    /**
     * Top-up path: the chosen channel pays only the missing balance through recharge(), whose
     * reply comes back on payInfoEvent.
     */
    public void payDialog(){
        DialogUtils.dialogPay(this, null, new DialogUtils.PayListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
            }

            @Override
            public void onSelect(AlertDialog dialog, int payType) {
                viewModel.payType = payType;
                viewModel.recharge();
            }
        });
    }
    /**
     * Direct-buy path for orders flagged order_is_pay: buy() places the order and gets its payment
     * data for the chosen channel.
     */
    public void buyPayDialog(){
        DialogUtils.dialogPay(this, null, new DialogUtils.PayListener() {
            @Override
            public void onCancel(AlertDialog dialog) {
            }

            @Override
            public void onSelect(AlertDialog dialog, int payType) {
                viewModel.payType = payType;
                viewModel.buy();
            }
        });
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_ment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
