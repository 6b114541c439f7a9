// Stand-in for okhttputils (com.zhy.http.okhttp.callback.FileCallBack): saves the response body to destFileDir/destFileName.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        byte[] buffer = new byte[8192];
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                float fraction = total > 0 ? (float) done / total : 0f;
                int percent = (int) (fraction * 100);
                // This stub posts inProgress only when the whole percent changes, and reports 0
                // when the length is unknown; okhttputils posts it after every chunk read.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    OkHttpUtils.getInstance().post(() -> inProgress(fraction, total, id));
                }
            }
        }
        return file;
    }
}
