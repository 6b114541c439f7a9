// Stands in for MVVMHabit (fork) API: a bindable command wrapping an action or a consumer.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {
    private BindingAction action;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
