// Stands in for MVVMHabit (fork) API: one page of a list, {"data":[...],"total":..,"page":..,"limit":..}.
package me.goldze.mvvmhabit.http;

import java.util.List;

public class PageDataModel<T> {
    public List<T> data;
    public int total;
    public int page;
    public int limit;

    public List<T> getData() {
        return data;
    }
}
