/*
 * Shows the 甲子币 top-up screen: a grid of price tiers from the ViewModel, the current balance in
 * the title, and a submit button. Submitting opens the payment picker, which stores the channel
 * and calls recharge. The returned payment data launches Alipay or WeChat Pay, and a successful
 * top-up opens the result screen.
 */
package com.ralvozo.ui.pay;

import android.app.AlertDialog;
import android.os.Bundle;

import com.ralvozo.binding.ActivityRechargeBinding;
import com.ralvozo.ui.common.ResultActivity;
import com.app.utils.DialogUtils;
import com.app.utils.PayHelper;
import com.app.utils.UserManager;
import com.app.utils.WxPayUtils;

import me.goldze.mvvmhabit.widget.decoration.SpacingItemDecorationBuilder;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, RechargeViewModel> {
    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.addItemDecoration(new SpacingItemDecorationBuilder(this)
                .setColorResource(android.R.color.transparent)
                .setHorizontalSpan(R.dimen.dp_17)
                .setVerticalSpan(R.dimen.dp_20)
                .build());
        // The presenter is stored in the ViewModel before the tiers load, because submitCommand
        // and recharge() read its selectedPrice.
        binding.setAdapter(viewModel.adapter = new PriceItemPresenter(viewModel.onItemBind));
        viewModel.getPriceList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        //打开支付方式选择
        viewModel.rechargeEvent.observe(this, (value) -> {
            payDialog();
        });
        //拉起支付宝支付，微信支付
        viewModel.payResultEvent.observe(this, (model) -> {
            if (viewModel.payType == 0){//支付宝
                if (!StringUtils.isEmpty(model.ail_pay_info)){
                    // 10294 must match the what value checked in RechargeViewModel's payHandler.
                    PayHelper.pay(model.ail_pay_info, viewModel.payHandler, this, 10294);
                }
            }
            else if (viewModel.payType == 2){
                if (model.pay_info != null){
                    WxPayUtils.pay(this, model.pay_info);
                }
            }
        });
        //充值成功
        viewModel.rechargeSuccessEvent.observe(this, (value) -> {
            // This screen does not call finish here, so it remains beneath the result page.
            ResultActivity.startActivity(this, "充值中心", R.mipmap.pic_tip_success_recharge,
                    "查看充值记录", 2);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title balance refreshes after returning from a payment app
        // or from the result page.
        UserManager.updateUserInfo((user) -> {
            //更新用户甲子币显示
            binding.titleText.setText(StringUtils.null2Length0(user.getIcon()));
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
    /**
     * Cancelling the picker does nothing. Choosing stores the channel before recharge(), so the
     * ViewModel sends the right pay_type and the Activity picks the right payment SDK.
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
}
