/*
 * Sets process-wide defaults for the app. The static block runs when the class loads, before any
 * layout is built, and registers the default behaviour, header and footer for every
 * pull-to-refresh layout. attachBaseContext runs before onCreate: it installs multidex and
 * configures the dialog library. onCreate then stores the application context and creates the
 * shared HTTP client. getAppContext returns null until onCreate has stored the context.
 */
package com.sq.juzibao.common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sq.juzibao.R;
import com.sq.juzibao.net.OkGoClient;

public class MyApp extends Application {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            //全局设置（优先级最低）
            layout.setEnableOverScrollBounce(true);//是否启用越界回弹
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableScrollContentWhenRefreshed(true);

            // Load-more is on, and it fires by itself when the list nears its end, even when the
            // rows do not fill the screen.
            layout.setEnableLoadMore(true);
            layout.setEnableAutoLoadMore(true);
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        });
        // The first color resource is the header's background and the second its accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.layout, R.color.zhuse);
            return new ClassicsHeader(context);
        });
        // Each footer uses the library's classic style with a drawable size of 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20));
    }

    /**
     * Static, so any class can reach it through getAppContext once onCreate has run.
     */
    private static Context mAppContext;

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity in memory.
        mAppContext = getApplicationContext();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initOkGo();

        BaseDialog.unload();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before code from the secondary dex files is loaded.
        // Blur is enabled only when the device reports RenderScript support.
        MultiDex.install(this);
        setDialog(DialogSettings.checkRenderscriptSupport(this));
    }

    /**
     * 全局获取Context
     */
    public static Context getAppContext() {
        return mAppContext;
    }

    private void initOkGo() {
        // The return value is not used; the call only makes the shared client exist before the
        // first request.
        OkGoClient.getINSTANCE();

    }

    /**
     * 初始化警示提示框
     */
    private void setDialog(boolean result) {
        DialogSettings.isUseBlur = result;                                      //设置模糊背景是否启用Blur算法
        DialogSettings.modalDialog = false;                              //设置是否使用模态对话框风格
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;          //设置对话框全局主题风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT;                       //设置提示框主题（颜色配置）
        DialogSettings.cancelable = true;                                     //设置对话框可点击外部取消
        DialogSettings.cancelableTipDialog = false;                   //设置点击提示框和等待框外部不关闭
        DialogSettings.DEBUGMODE = true;                                        //打开日志输出
        DialogSettings.titleTextInfo = new TextInfo().setBold(false);           //设置所有提示框的标题文字样式
        // init comes after every setting above so that it sees their final values.
        DialogSettings.init();
    }
}
