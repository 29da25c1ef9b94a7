/*
 * Sends every request through the shared OkHttp client. post and postDiaLog both reach request,
 * which builds the body with createBody, enqueues the call and hops back to the main thread
 * through a Handler before it touches the UI or the caller. There each outcome goes either to
 * onSuccess or to onFail, and onFail both toasts the message and forwards the error. postDiaLog
 * differs only in showing the wait dialog first; request then dismisses that dialog on every
 * outcome before the callback runs.
 */
package com.sq.juzibao.net;

import android.os.Handler;
import android.os.Looper;

import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a form (multipart when it holds a file) and calls back on the main thread: status 200 gives
 * onSuccess(whole body); another status gives onError(msg, status, null); a network failure code 1,
 * an unparsable body code 3. Errors are toasted.
 */
public enum MyNetwork {
    INSTANCE;

    public interface OnRequestCallBack<T> {
        void onSuccess(T response);

        void onError(String msg, int code, Exception e);
    }

    public void post(MyActivity ctx, String url, HttpParams params, OnRequestCallBack<String> callBack) {
        request(url, params, callBack, false);
    }

    /**
     * 请求期间显示等待框
     */
    public void postDiaLog(MyActivity ctx, String url, HttpParams params, OnRequestCallBack<String> callBack) {
        WaitDialog.show(ctx, "加载中...");
        request(url, params, callBack, true);
    }

    private void request(String url, HttpParams params, OnRequestCallBack<String> callBack, boolean dialog) {
        // Created on the main looper so that callbacks, toasts and dialog dismissal run on the UI
        // thread, even though OkHttp calls back on its own thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(createBody(params)).build();
        OkGoClient.getINSTANCE().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if (dialog) {
                        WaitDialog.dismiss();
                    }
                    onFail(callBack, e.getMessage(), 1, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the network thread and before posting, because
                // string() does blocking I/O and also closes the response.
                String body = response.body().string();
                handler.post(() -> {
                    if (dialog) {
                        WaitDialog.dismiss();
                    }
                    // Example: a body of {"status":200,...} reaches onSuccess with the full text,
                    // and {"status":500,"msg":"x"} reaches onError("x", 500, null). A body that is
                    // not JSON, or has no numeric status, ends in the catch. A missing msg becomes
                    // an empty string.
                    int status;
                    String msg;
                    try {
                        JSONObject object = new JSONObject(body);
                        status = object.getInt("status");
                        msg = object.optString("msg");
                    } catch (JSONException e) {
                        onFail(callBack, e.getMessage(), 3, e);
                        return;
                    }
                    if (status == 200) {
                        callBack.onSuccess(body);
                    } else {
                        onFail(callBack, msg, status, null);
                    }
                });
            }
        });
    }

    private void onFail(OnRequestCallBack<String> callBack, String msg, int code, Exception e) {
        ToastUtil.showToast(msg);
        callBack.onError(msg, code, e);
    }

    private RequestBody createBody(HttpParams params) {
        // Null params still yield an empty form body, since a POST needs a body.
        if (params == null) {
            return new FormBody.Builder().build();
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            // A key with several values is repeated: key "id" with ["1","2"] encodes as id=1&id=2.
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.add(entry.getKey(), value);
                }
            }
            return builder.build();
        }
        // Any file switches the whole request to multipart. Text fields come first, then one part
        // per file, labelled with the file's name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
        }
        return builder.build();
    }
}
