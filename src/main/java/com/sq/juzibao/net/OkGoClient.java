package com.sq.juzibao.net;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.sq.juzibao.common.MyApp;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the app's one HTTP client, which Glide uses as well. When the system property
 * com.sq.juzibao.server is set (for example http://127.0.0.1:40123), every request goes to that
 * origin with its path and query kept.
 */
public class OkGoClient {

    /**
     * Created lazily in getINSTANCE under the class lock.
     */
    private static OkGoClient INSTANCE;
    private final OkHttpClient mOkHttpClient;

    private OkGoClient() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read on every request, so setting or clearing it affects the
                    // next call without rebuilding the client.
                    String server = System.getProperty("com.sq.juzibao.server");
                    if (server == null) {
                        return chain.proceed(request);
                    }
                    HttpUrl origin = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder()
                            .scheme(origin.scheme())
                            .host(origin.host())
                            .port(origin.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        // Glide fetches the app's images with this client too, so they follow the same setting.
        Glide.get(MyApp.getAppContext()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(mOkHttpClient));
    }

    /**
     * synchronized keeps two threads from each building a client and registering it with Glide.
     */
    public static synchronized OkGoClient getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new OkGoClient();
        }
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
