// Stands in for MVVMHabit (fork) API: view binding adapters called by the hand-kept binding classes.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** A click runs the command; with isThrottleFirst, clicks within one second of a run are dropped. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (isThrottleFirst) {
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (clickCommand != null) clickCommand.execute();
            });
        } else {
            view.setOnClickListener(v -> {
                if (clickCommand != null) clickCommand.execute();
            });
        }
    }
}
