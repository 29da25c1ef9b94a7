/*
 * Covers the value-added services screen and the image screen. Each service button opens a contact
 * box. Its hotline item dials or calls depending on whether CALL_PHONE is granted, and its online
 * item opens the web screen. The image test starts ImageActivity once for each tag from 1 to 5 and
 * checks the picture and the back button.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sq.juzibao.ui.ImageActivity;
import com.sq.juzibao.ui.IncrementActivity;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;

public class IncrementTest extends FlowSteps {

    @Test
    public void valueAddedServicesOfferHotlineAndOnlineService() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_zengzhi);
        Activity increment = follow(main);
        assertEquals(IncrementActivity.class, increment.getClass());

        // With CALL_PHONE denied, the hotline must fall back to ACTION_DIAL, which needs no
        // permission. Once granted, it places an ACTION_CALL to the hotline number.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(increment, R.id.tv_daikuan);
        View box = top();
        assertTrue(texts(box).contains("如需办理增值业务,请联系客服人员"));
        click(find(box, "客服热线"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(increment).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(increment, R.id.tv_daikuan);
        click(find(top(), "客服热线"));
        Intent call = shadowOf(increment).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        click(increment, R.id.tv_tiqu);
        click(find(top(), "在线客服"));
        assertEquals(WebViewActivity.class, nextStarted(increment));
    }

    @Test
    public void imageScreenShowsThePictureOfItsTag() {
        // Tag n is expected to show pictures[n - 1], e.g. tag 4 shows img4.
        int[] pictures = {R.mipmap.img_1, R.mipmap.img_2, R.mipmap.img_3, R.mipmap.img4, R.mipmap.img_5};
        for (int tag = 1; tag <= 5; tag++) {
            ImageActivity screen = launch(ImageActivity.class, new Intent(app, ImageActivity.class).putExtra("tag", tag));
            ImageView image = screen.findViewById(R.id.iv_img);
            // Drawables are compared by constant state, which matches when both were loaded from
            // the same resource.
            assertEquals(screen.getDrawable(pictures[tag - 1]).getConstantState(), image.getDrawable().getConstantState());
            click(screen, R.id.iv_fanhui);
            assertTrue(screen.isFinishing());
        }
    }
}
