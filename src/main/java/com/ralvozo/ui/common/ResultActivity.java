/*
 * Shows a result screen whose image, title and button label come from Intent extras, then routes
 * its single button by an integer action code. Callers go through startActivity, which packs the
 * extras; initData reads them back and fills the binding and view model. For action 1 it may first
 * show a dialog holding the course code from params. A button tap opens the screen for the action
 * and then closes this one.
 */
package com.ralvozo.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvozo.binding.ResultBinding;
import com.ralvozo.ui.pay.RechargeActivity;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.DialogUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

public class ResultActivity extends BaseActivity<ResultBinding, ResultViewModel> {

    public static  String KEY_IV ="Key_iv";
    public static  String KEY_TITLE ="Key_title";
    public static  String KEY_BTN_TEXT ="Key_btn_text";
    public static  String KEY_ACTION ="Key_action";
    public static  String KEY_PARAMS ="Key_params";
    public int  action;
    private HashMap<String,Object>  params;

    /**
     * Convenience overload with no params, so the params extra is null and action 1 skips the
     * course code dialog.
     */
    public  static void  startActivity(Context context,String title ,int  imgId,String btnText ,int action){
        startActivity(context,title ,imgId,btnText ,action,null);
    }
    /**
     * The params map travels as a Serializable extra, so its values must also be Serializable for
     * the Intent to be delivered.
     */
    public  static void  startActivity(Context context,String title ,int  imgId,String btnText ,int action, HashMap<String,Object>  params){
        Intent intent =new Intent(context, ResultActivity.class);
        intent.putExtra(KEY_IV,imgId);
        intent.putExtra(KEY_TITLE,title);
        intent.putExtra(KEY_BTN_TEXT,btnText);
        intent.putExtra(KEY_ACTION,action);
        intent.putExtra(KEY_PARAMS,params);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_result;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        if (getIntent()!=null){
            int  iv_id =getIntent().getIntExtra(KEY_IV,0);
            viewModel.title.set(StringUtils.null2Length0(getIntent().getStringExtra(KEY_TITLE)));
            action =getIntent().getIntExtra(KEY_ACTION,0);
            // Null when the caller used the overload without params; the null check under action 1
            // handles that.
            params=(HashMap<String, Object>) getIntent().getSerializableExtra(KEY_PARAMS);
            binding.resultImage.setImageResource(iv_id);
            binding.confirmButton.setText(StringUtils.null2Length0(getIntent().getStringExtra(KEY_BTN_TEXT)));
            // An empty or missing button text hides the button entirely, so the click routing
            // below cannot fire.
            if (StringUtils.isEmpty(binding.confirmButton.getText().toString())){
                binding.confirmButton.setVisibility(View.GONE);
            }else {
                binding.confirmButton.setVisibility(View.VISIBLE);
            }

            if (action==1){
                if (params!=null){
                    String   courseCode =(String) params.get("course_code");
                    if (!StringUtils.isEmpty(courseCode)){
                       // Only the dismiss button does anything here; onCancel is left empty.
                       DialogUtils.dialogConfirm(this,"课程专属兑换码\n"+courseCode,"注：请妥善保管您的专属序列号，请勿泄露，可在app的“已购课程”中选择您购买的课程订单中查看。使用方法：该序列号在您第一次使用后绑定账号，在课程视频中提及的微信小程序中输入即可使用高级功能。",
                               null,"知道了", new DialogUtils.ConfirmListener(){

                                   @Override
                                   public void onOK(AlertDialog dialog) {
                                       dialog.dismiss();
                                   }

                                   @Override
                                   public void onCancel(AlertDialog dialog) {

                                   }
                               });

                    }

                }
            }

                // throttleFirst drops repeat taps within one second so the target screen is not
                // opened twice.
                RxView.clicks(binding.confirmButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                             // Action 1 opens the web page and 3 opens recharge; 2 and any other
                             // value only close the screen.
                             switch (action){
                                 case 1 :
                                     startActivity(WebviewActivity.class,WebviewActivity.buildBundle("curriculum"));
                                     break;

                                 case 2 :
                                     break;

                                 case 3 :
                                     startActivity(RechargeActivity.class);
                                     break;
                             }
                             // Runs after every action, so the result screen is always removed
                             // once the button is tapped.
                             finish();
                        });

        }

    }
}
