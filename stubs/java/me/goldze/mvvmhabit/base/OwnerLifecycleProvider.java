// Stands in for MVVMHabit (fork) internals: an RxLifecycle provider fed by an androidx LifecycleOwner.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

final class OwnerLifecycleProvider implements LifecycleProvider<Lifecycle.Event>, LifecycleEventObserver {
    private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();

    OwnerLifecycleProvider(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        events.onNext(event);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return events.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(events, event);
    }

    /** Streams end when the owner is destroyed. */
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Unlike the library's RxFragment, which ends a stream at the event opposite its binding
        // point, this always waits for ON_DESTROY.
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }
}
