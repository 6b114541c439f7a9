// Stands in for MVVMHabit (fork) API: callbacks of DownLoadManager.load, run on the main thread.
package me.goldze.mvvmhabit.http.download;

public abstract class ProgressCallBack<T> {
    public final String destFileDir;
    public final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Receives the saved java.io.File. */
    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);
}
