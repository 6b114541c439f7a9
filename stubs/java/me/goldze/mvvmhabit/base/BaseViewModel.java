// Stands in for MVVMHabit (fork) API: the view-model base class (UI events, error state, lifecycle callbacks).
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    /** What the retry button of the error state runs. */
    public interface RetryCallback {
        void onClick();
    }

    /** Events the owning BaseActivity/BaseFragment acts on. */
    static final class UIChangeLiveData {
        final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    }

    public Handler handler = new Handler(Looper.getMainLooper());

    // Error state bound by the list layouts; set by showError/hideError.
    public ObservableBoolean netError = new ObservableBoolean(false);
    public ObservableBoolean hideBtn = new ObservableBoolean(false);
    public ObservableInt errorIvRes = new ObservableInt();
    public ObservableField<String> errorBtnText = new ObservableField<>();
    private RetryCallback retryCallback;
    public BindingCommand errorBtnClickCommand = new BindingCommand(() -> {
        if (retryCallback != null) retryCallback.onClick();
    });

    final UIChangeLiveData uc = new UIChangeLiveData();
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    /** The owning screen's provider, or null before one is injected. */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle == null ? null : lifecycle.get();
    }

    public void showError(int iconRes, String btnText, RetryCallback callback) {
        showError(iconRes, btnText, false, callback);
    }

    public void showError(int iconRes, String btnText, boolean hideButton, RetryCallback callback) {
        errorIvRes.set(iconRes);
        errorBtnText.set(btnText);
        hideBtn.set(hideButton);
        retryCallback = callback;
        netError.set(true);
    }

    public void hideError() {
        netError.set(false);
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        emit(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        emit(uc.dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) intent.putExtras(bundle);
        emit(uc.startActivityEvent, intent);
    }

    public void finish() {
        emit(uc.finishEvent, null);
    }

    public void onBackPressed() {
        emit(uc.onBackPressedEvent, null);
    }

    private <T> void emit(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) event.setValue(value);
        else handler.post(() -> event.setValue(value));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Messenger.getDefault().unregister(this);
    }

    /** The view-model class named in the owner's generic superclass, or BaseViewModel when none is. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> Class<VM> viewModelClass(Class<?> ownerClass) {
        // This walks up the superclasses and takes the first BaseViewModel type argument it finds;
        // the library reads only the owner's direct generic superclass and takes its second type
        // argument.
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }
}
