// Stands in for MVVMHabit (fork) API: the data-binding activity base class.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initParam();
        viewModel = initViewModel();
        initDataBefore(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            binding.setLifecycleOwner(this);
        }
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(new OwnerLifecycleProvider(this));
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        dismissDialog();
    }

    /** The layout id to bind. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The BR id of the view-model variable. */
    public abstract int initVariableId();

    /** By default the view model of the class's generic type, from this activity's store. */
    public VM initViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BaseViewModel.<VM>viewModelClass(getClass()));
    }

    /** Runs first, before the view model exists. */
    public void initParam() {
    }

    /** Runs once the view model exists, before the content view is set. */
    public void initDataBefore(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    private void registerUIChangeLiveDataCallBack() {
        viewModel.uc.startActivityEvent.observe(this, intent -> startActivity(intent));
        viewModel.uc.finishEvent.observe(this, v -> finish());
        viewModel.uc.onBackPressedEvent.observe(this, v -> onBackPressed());
        viewModel.uc.showDialogEvent.observe(this, this::showDialog);
        viewModel.uc.dismissDialogEvent.observe(this, v -> dismissDialog());
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showDialog(String title) {
        if (dialog == null) dialog = new ProgressDialog(this);
        dialog.setMessage(title);
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** light: dark status-bar icons (for a light status bar); otherwise light icons. */
    public void setLight(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
