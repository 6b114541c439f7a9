/*
 * Profile screen that lets the user change avatar, nickname, sex, birthday, phone binding and
 * WeChat binding. Each tappable row is wrapped in a one-second throttle, so repeated taps open
 * only one picker or screen. Most edits write the new value into the view model's member and then
 * call editInfo with a one-entry map. When the server accepts it, editInfo reloads the user and
 * emits memberEvent, which initViewObservable uses to refresh the rows. Nickname and phone come
 * back from other activities through onActivityResult, and the avatar goes through the image
 * picker, an upload, and then editInfo.
 */
package com.ralvozo.ui.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.umeng.socialize.UMShareAPI;
import com.ralvozo.binding.ActivityUserInfoBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.glide.GlideEngineFactory;
import com.app.utils.DateUtils;
import com.app.utils.DialogUtils;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.ImageUploader;
import com.app.utils.UserManager;

import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ScreenUtils;

import uni.UNI1E9A11C.R;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // The toolbar back arrow just closes the screen; nothing is pending here because each edit
        // is sent as soon as it is chosen.
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        RxView.clicks(binding.nickLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The current nickname is passed in so the editor can start from it; the result comes
            // back under request code 204.
            Intent intent = new Intent(this, NickNameActivity.class);
            intent.putExtra("nickname", viewModel.member.get().getNickname());
            startActivityForResult(intent, 204);
        });
        RxView.clicks(binding.sexLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showSexDialog();
        });
        RxView.clicks(binding.headLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            showImageDialog();
        });

        // the birthday can only be set once
        RxView.clicks(binding.birthLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // A birthday already on the member makes the tap do nothing, so the picker only opens
            // while the birthday is empty.
            if (!StringUtils.isEmpty(viewModel.member.get().getBirthday())) return;
            Calendar selectedDate = Calendar.getInstance();
// 系统当前时间
            Calendar selectedCal;
            if (!StringUtils.isEmpty(viewModel.member.get().getBirthday())) {
                selectedCal = DateUtils.str2Calendar(viewModel.member.get().getBirthday(), DateUtils.shortDatePattern);
            } else {
                selectedCal = selectedDate;
            }
            // The start year is the current year minus 118 and the end year the current year minus
            // 10, so with a current year of Y the picker offers only years Y-118 through Y-10; the
            // end month and day come from DateUtils for today.
            Calendar startDate = Calendar.getInstance();
            // 起始日期
            startDate.set(DateUtils.getYear(new Date()) - 118, 1, 1);
            Calendar endDate = Calendar.getInstance();
            //结束日期
            endDate.set(DateUtils.getYear(new Date()) - 10, DateUtils.getMonth(new Date()), DateUtils.getDay(new Date()));
            // The chosen date goes to BirthdayPickListener, which asks for confirmation before the
            // birthday is saved; the picker is limited to the range computed above and labelled
            // with year, month and day units.
            TimePickerView pvTime = new TimePickerBuilder(this, new BirthdayPickListener(this))
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.sure))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setTitleText("")
                    .setOutSideCancelable(true)
                    .isCyclic(true)
                    .setTitleBgColor(getResources().getColor(R.color.color_activity_bg))
                    .setDividerColor(getResources().getColor(R.color.gray_efefef_turn_b))
                    .setSubmitColor(getResources().getColor(R.color.black_222222))
                    .setCancelColor(getResources().getColor(R.color.black_222222))
                    .setTextColorCenter(getResources().getColor(R.color.black_222222))
                    .setBgColor(getResources().getColor(R.color.color_activity_bg))
                    .setDate(selectedCal)
                    .setRangDate(startDate, endDate)
                    .setItemVisibleCount(7)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLineSpacingMultiplier(3f)
                    .setLabel("年", "月", "日", "", "", "")
                    .isDialog(false)
                    .build();
            pvTime.show();
        });
        RxView.clicks(binding.phoneLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // With no phone on record the user goes straight to binding; otherwise the current
            // number is handed to BindingPhonePreActivity first. Both paths use request code 203,
            // so onActivityResult handles them the same way.
            if (StringUtils.isEmpty(viewModel.member.get().getPhone())) {
                startActivityForResult(new Intent(this, BindingPhoneActivity.class), 203);
            } else {
                Intent intent = new Intent(this, BindingPhonePreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", viewModel.member.get().getPhone());
                intent.putExtras(bundle);
                startActivityForResult(intent, 203);
            }
        });
        // The callback is kept on the view model, so onDestroy can remove this exact instance from
        // MemberManager. It is built for this activity, and select() does not register it.
        UserManager.updateUserInfo(viewModel, (memberBean) -> {
            // Fills the member and all profile rows, including the WeChat row's bound or unbound
            // label and its red or gray colour, both chosen by whether openid is empty.
            viewModel.memberInfoCallback = (member) -> {
                viewModel.member.set(member);
                binding.nickTv.setText(member.getNickname());
                binding.birthTv.setText(member.getSexStr());
                binding.phoneTv.setText(member.getPhone());
                binding.headTipTv.setText(member.getBirthday());
                ImageLoaderUtils.loadAvatar(member.getAvatar(), binding.avatarIv);
                binding.saveTv.setText(StringUtils.isEmpty(member.getOpenid()) ? "未绑定" : "已绑定");
                binding.saveTv.setTextColor(ContextCompat.getColor(this,StringUtils.isEmpty(member.getOpenid()) ? R.color.red_ff4646 : R.color.gray_999999));
            };
            // The member is looked up by the "member_id" long kept in SPUtils.
            MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id"), false, viewModel.memberInfoCallback);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs after each successful editInfo: the reloaded member replaces the current one and
        // the rows are redrawn, but unlike the MemberManager callback this does not reload the
        // avatar image.
        viewModel.memberEvent.observe(this, bean -> {
            viewModel.member.set(bean);
            binding.saveTv.setText(StringUtils.isEmpty(viewModel.member.get().getOpenid()) ? "未绑定" : "已绑定");
            binding.saveTv.setTextColor(ContextCompat.getColor(this,StringUtils.isEmpty(viewModel.member.get().getOpenid()) ? R.color.red_ff4646 : R.color.gray_999999));
            binding.nickTv.setText(viewModel.member.get().getNickname());
            binding.headTipTv.setText(viewModel.member.get().getBirthday());
            binding.birthTv.setText(viewModel.member.get().getSexStr());
        });
        viewModel.shareMediaEvent.observe(this, shareMedia -> {
            // The WeChat row toggles: with an openid present it offers to unbind through
            // UnbindWechatListener, otherwise it asks Umeng for WeChat platform info and
            // WechatAuthListener saves the returned id.
            if (!StringUtils.isEmpty(viewModel.member.get().getOpenid())) {
                DialogUtils.dialogConfirm(this, "解除微信绑定？", "解除微信绑定后，你将不能通过该微信登录此账号", "取消",
                        "解除绑定", new UnbindWechatListener(this));
            } else {
                UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new WechatAuthListener(this));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled child screens are ignored, and each case also skips a missing result Intent.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 204:
                if (data == null) break;
                // The new nickname is set locally first and then sent; if editInfo fails, only a
                // toast is shown and the local value stays changed.
                viewModel.member.get().setNickname(data.getStringExtra("nickname"));
                Map<String, String> map = new HashMap<>();
                map.put("nickname", viewModel.member.get().getNickname());
                viewModel.editInfo(map);
                break;
            case 203:
                if (data == null) break;
                // The phone is updated only on the member and its row; this method sends no
                // editInfo request for it.
                viewModel.member.get().setPhone(data.getStringExtra("intent_data"));
                binding.phoneTv.setText(viewModel.member.get().getPhone());
                break;
        }
    }

    /**
     * Shared by the camera and gallery pickers in showImageDialog. Only the first item is used,
     * and the path taken is the cropped file if cropping happened, else the compressed file, else
     * the original.
     */
    OnResultCallbackListener onResultCallbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty result returns before the progress dialog is shown, so there is
            // nothing to dismiss.
            if (result == null || result.size() == 0) return;
            viewModel.showDialog("上传中...");
            String localPath;
            if (result.get(0).isCut()) {
                localPath = result.get(0).getCutPath();
            } else {
                localPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
            }
            File f = new File(localPath);
            KLog.d("file---" + f.getAbsolutePath());
            // The remote name is built from the current time in milliseconds, for example
            // img_1000.png at millisecond 1000.
            ImageUploader.getInstance().uploadImage(f, "img_" + System.currentTimeMillis() + ".png",
                    (key, info, response) -> {
                        viewModel.dismissDialog();
                        KLog.d("QiniuUtils", key);
                        // On success the returned key, not the local path, becomes the member's
                        // avatar and is sent to the server, while the avatar view shows the local
                        // file at once instead of waiting for a reload. The progress dialog is
                        // dismissed in both outcomes.
                        if (info.isOK()) {
                            viewModel.member.get().setAvatar(key);
                            Map<String, String> map = new HashMap<>();
                            map.put("avatar", viewModel.member.get().getAvatar());
                            ImageLoaderUtils.loadAvatar(localPath, binding.avatarIv);
                            viewModel.editInfo(map);
                        } else {
                            ToastUtils.showCustomShortE("上传失败");
                        }
                    });
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Builds a bottom sheet with camera, album and cancel rows. Camera and album both dismiss it
     * first and open PictureSelector with the same settings (one image, square 1:1 crop,
     * compression), sending the result to onResultCallbackListener. The dialog is returned so
     * callers can hold it.
     */
    public AlertDialog showImageDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this, R.style.bottom_dialog);
        normalDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_image, null);
        normalDialog.setView(view);
        //对话框
        final AlertDialog dialog = normalDialog.create();
        RxView.clicks(view.findViewById(R.id.ll_camera)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
            //单独拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isGif(false)
                    .isCamera(true)
                    .isEnableCrop(true)
                    .maxSelectNum(1)
                    .isCompress(true)
                    .minimumCompressSize(648)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .isDragFrame(true)
                    .withAspectRatio(1, 1)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .isPageStrategy(true, true)
                    .forResult(onResultCallbackListener);
        });
        RxView.clicks(view.findViewById(R.id.ll_album)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
            //相册选择
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isGif(false)
                    .isCamera(true)
                    .isEnableCrop(true)
                    .maxSelectNum(1)
                    .isCompress(true)
                    .minimumCompressSize(648)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .isDragFrame(true)
                    .withAspectRatio(1, 1)
                    .imageEngine(GlideEngineFactory.createGlideEngine())
                    .isPageStrategy(true, true)
                    .forResult(onResultCallbackListener);
        });
        RxView.clicks(view.findViewById(R.id.cancel_tv)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });
        //对话框
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);//添加动画
        // Width is set to the full screen width after show(), so the sheet spans the screen while
        // its height follows its content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this), WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 性别选择
     */
    public void showSexDialog() {
        // Sex picker with one column: index 0 is 女 and index 1 is 男. The chosen index is stored as
        // the member's sex and sent as a string, so picking 男 sends "1".
        OptionsPickerView picker = new OptionsPickerBuilder(UserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三级的选中位置
                KLog.d("options1==" + options1);
                viewModel.member.get().setSex(options1);
                Map map = new HashMap();
                map.put("sex", options1 + "");
                viewModel.editInfo(map);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题
                .setTitleBgColor(getResources().getColor(R.color.color_activity_bg))//标题背景颜色
                .setDividerColor(getResources().getColor(R.color.gray_efefef_turn_b))//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.black_222222))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_222222))//取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.black_222222))
                .setBgColor(getResources().getColor(R.color.color_activity_bg))
                .setSubCalSize(18)
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();


        // The rows are added after build(), and their order defines the index sent to the server,
        // so reordering them changes the saved values.
        List<String> lists = new ArrayList();
        lists.add("女");
        lists.add("男");
        picker.setPicker(lists, null, null);
        picker.show();
    }
}
