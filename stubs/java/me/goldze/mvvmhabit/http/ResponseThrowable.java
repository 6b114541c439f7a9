// Stands in for MVVMHabit (fork) API: a failed request, with the server's (or a transport) code and message.
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(int code, String message) {
        this(null, code, message);
    }

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
