// Stands in for MVVMHabit (fork) API: a command action with no argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
