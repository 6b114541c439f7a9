// Stands in for MVVMHabit (fork) API: the server envelope {"code":200,"message":"ok","data":...}.
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public boolean isOk() {
        return code == 200;
    }
}
