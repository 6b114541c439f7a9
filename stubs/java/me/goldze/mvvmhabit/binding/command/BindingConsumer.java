// Stands in for MVVMHabit (fork) API: a command action taking one argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
