package com.sq.juzibao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.ui.ForgetActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.ModifyCallActivity;
import com.sq.juzibao.ui.ModifynicknameActivity;
import com.sq.juzibao.ui.MyinfoActivity;
import com.sq.juzibao.ui.OrangeSharingActivity;

import org.junit.Test;

public class ProfileTest extends FlowSteps {

    private static String title(Activity activity) {
        return ((MyActivity) activity).getTitleBar().getTitle().toString();
    }

    @Test
    public void profileScreensOpenWithTheUsersData() {
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3));

        click(main, R.id.tv_myinfo);
        Activity info = follow(main);
        assertEquals(MyinfoActivity.class, info.getClass());
        assertEquals("橘子", text(info, R.id.tv_nickname));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        click(info, R.id.ll_nickname);
        Activity nickname = follow(info);
        assertEquals(ModifynicknameActivity.class, nickname.getClass());
        assertEquals("修改昵称", title(nickname));
        click(info, R.id.ll_phone);
        Activity phone = follow(info);
        assertEquals(ModifyCallActivity.class, phone.getClass());
        assertEquals("修改手机号码", title(phone));
        click(info, R.id.ll_password);
        assertEquals(ForgetActivity.class, nextStarted(info));

        click(main, R.id.tv_fenxiang);
        Activity sharing = follow(main);
        assertEquals(OrangeSharingActivity.class, sharing.getClass());
        assertEquals("JZ100001", text(sharing, R.id.tv_code));
    }
}
