/*
 * Backs the about screen's buttons. Two commands fire marketEvent, which the activity turns into a
 * store launch. The other two open the user agreement or privacy policy HTML from the cached
 * config in the web view screen, each with a fixed title.
 */
package com.ralvozo.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralvozo.bean.ConfigBean;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;
import com.app.utils.WebViewUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AboutViewModel extends BaseViewModel {
    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The event carries no value; call() only notifies the observing activity.
     */
    public SingleLiveEvent marketEvent = new SingleLiveEvent<>();
    //跳转市场
    public BindingCommand rateAppCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            marketEvent.call();
        }
    });

    public BindingCommand userAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // When getConfig returns null, the tap does nothing and shows no message.
            ConfigBean configBean = UserManager.getConfig();
            if (configBean != null) {
                // The HTML is wrapped by buildPaddingHtmlData before it is bundled. The write-off
                // text in SettingViewModel is passed without that wrapping.
                startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(configBean.user_agreement), "用户协议"));
            }
        }
    });

    public BindingCommand privacyPolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ConfigBean configBean = UserManager.getConfig();
            if (configBean != null) {
                startActivity(WebviewActivity.class, WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(configBean.privacy_policy), "隐私政策"));
            }
        }
    });

    //跳转市场
    public BindingCommand openMarketCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            marketEvent.call();
        }
    });

}
