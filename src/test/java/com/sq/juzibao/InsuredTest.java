/*
 * Exercises the insured-person screens against the stub server: adding a person with both ID card
 * photos, viewing and editing a seeded person, deleting in manage mode, and showing delete buttons
 * on rows scrolled into view. Camera capture is simulated by writing a small JPEG to the output
 * file the screen asked for and returning the ID-camera result code. Each save first runs once
 * against an unreachable server and then for real. The stored record and uploads are read back
 * from the server's store while holding its lock.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;

import com.sq.juzibao.stub.Store;
import com.sq.juzibao.ui.InsuredActivity;
import com.wildma.idcardcamera.camera.IDCardCamera;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class InsuredTest extends FlowSteps {

    /** Takes an ID picture: the menu's camera item, then the camera writes a JPEG and answers. */
    private static byte[] photo(Activity activity, int view, String item) throws Exception {
        click(activity, view);
        click(find(top(), item));
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The screen chose the output file through EXTRA_OUTPUT, so the picture has to be written
        // there before the result comes back, as a camera app would do.
        File file = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 60 by 38 image with one coloured pixel, whose bytes can later be compared with what
        // the server received.
        BufferedImage image = new BufferedImage(60, 38, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xF97A2E);
        ImageIO.write(image, "jpg", file);
        // The screen is answered with IDCardCamera.RESULT_CODE, not RESULT_OK, and settle then
        // lets it pick up the file.
        shadowOf(activity).receiveResult(capture, IDCardCamera.RESULT_CODE, new Intent());
        settle();
        // Returns the file as written, which is later matched byte for byte against the stored
        // upload.
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Joins the chosen values of a record with a '|' after each, so one assertEquals checks many
     * fields in order. An absent key prints as null. For example, keys name and sex give "王五|2|".
     */
    private static String fields(Map<String, String> a, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String k : keys) s.append(a.get(k)).append('|');
        return s.toString();
    }

    /** Saves with the server unreachable (the wait dialog must close, the screen stays), then saves again. */
    private void failOnce(Activity screen) {
        // Port 1 on loopback refuses connections, so the first save fails quickly. The property is
        // set back to the stub's origin before the retry.
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:1");
        click(screen, R.id.btn_ensure);
        // The wait dialog must close and the screen must stay open, so that the second click can
        // save to the real stub.
        waitFor(() -> !dialog().isShowing());
        assertFalse(screen.isFinishing());
        System.setProperty("com.sq.juzibao.server", server.origin());
        click(screen, R.id.btn_ensure);
    }

    @Test
    public void addAnInsuredPersonWithBothIdPictures() throws Exception {
        Map<String, String> user = login();
        InsuredActivity list = launch(InsuredActivity.class);
        click(list, R.id.tv_add);
        Activity add = follow(list);
        // Both sides are photographed before the form is filled. Their bytes are expected under
        // uploads/1.jpg and uploads/2.jpg in the store.
        byte[] front = photo(add, R.id.iv_zhengmian, "拍正面照");
        byte[] back = photo(add, R.id.iv_fanmian, "拍反面照");
        click(add, R.id.lin_mingzu);
        // confirm(1), confirm(2) and confirm(3) set the first picker column to those indexes. The
        // labels checked next show which entries they are.
        confirm(1);
        click(add, R.id.lin_leixing);
        confirm(2);
        click(add, R.id.lin_xueli);
        confirm(3);
        assertEquals("回族 自由职业 本科", text(add, R.id.tv_mingzu) + " " + text(add, R.id.tv_leixing) + " " + text(add, R.id.tv_xueli));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13912345678");
        // A 17-character ID number must be refused with a toast. Adding the X later makes 18
        // characters, which is accepted.
        type(add, R.id.et_shenfenzheng, "31010119851231002");
        type(add, R.id.et_hukou, "上海市浦东新区");
        type(add, R.id.et_jinji, "王父");
        type(add, R.id.et_jiji_call, "13700000000");
        click(add, R.id.rb_nv);
        click(add, R.id.rb_yihun);
        click(add, R.id.btn_ensure);
        assertEquals("您输入身份证号码不正确", lastToast());
        type(add, R.id.et_shenfenzheng, "31010119851231002X");
        failOnce(add);
        waitFor(add::isFinishing);
        synchronized (server.store) {
            Map<String, String> saved = Store.find(server.store.accounts, "user_id", user.get("id"));
            // Each picker code is its index plus one. Nation index 1 gives 2, work type index 2
            // gives 3 and education index 3 gives 4, while sex 2 and marry 2 come from rb_nv and
            // rb_yihun.
            assertEquals("王五|2|1|2|2|3|4|31010119851231002X|13700000000|uploads/1.jpg|uploads/2.jpg|", fields(saved, "name", "sex",
                    "id_type", "marry", "nation", "work_type", "education", "id_no", "emergency_phone", "id_front", "id_back"));
            assertArrayEquals(front, server.store.uploads.get("uploads/1.jpg"));
            assertArrayEquals(back, server.store.uploads.get("uploads/2.jpg"));
        }
        // The list started the add screen for a result. giveBack passes that result in, and the
        // list must then reload to show the new person.
        giveBack(list, add);
        // The row's texts are the name, the household type and the household address.
        waitFor(() -> texts(rows(list)).equals(Arrays.asList("王五", "农村户口", "上海市浦东新区")));
    }

    @Test
    public void viewEditAndDeleteInManageMode() throws Exception {
        loginSeeded();
        // The second person for user 1 is added directly into the store, under the same lock that
        // every store access in these tests takes.
        synchronized (server.store) {
            Map<String, String> f = new HashMap<>();
            f.put("user_id", "1");
            f.put("name", "李四");
            f.put("id_no", "130102199203030011");
            f.put("id_type", "1");
            server.store.addAccount(f);
        }
        InsuredActivity list = launch(InsuredActivity.class);
        // The seeded 张三 plus the added 李四 make two rows.
        waitFor(() -> rows(list).getChildCount() == 2);
        assertTrue(texts(rows(list)).containsAll(Arrays.asList("张三", "城镇户口", "李四", "农村户口")));
        click(rows(list).getChildAt(0));
        Activity edit = follow(list);
        // The edit screen loads the record after it opens, so its fields are read only once the
        // name has arrived.
        waitFor(() -> text(edit, R.id.et_name).equals("张三"));
        assertEquals("110101199001011234 汉族 企业职工 张父", text(edit, R.id.et_shenfenzheng) + " " + text(edit, R.id.tv_mingzu)
                + " " + text(edit, R.id.tv_leixing) + " " + text(edit, R.id.et_jinji));
        // The seeded record must arrive as married and with an urban household.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_yihun)).isChecked() && ((RadioButton) edit.findViewById(R.id.rb_chengshi)).isChecked());
        type(edit, R.id.et_jinji, "张母");
        click(edit, R.id.lin_leixing);
        // confirm(3) and confirm(2) become work_type 4 and education 3 in the saved record, while
        // nation keeps 1.
        confirm(3);
        click(edit, R.id.lin_xueli);
        confirm(2);
        // Only the back picture is retaken, so id_front keeps its seeded path and id_back becomes
        // the first upload.
        photo(edit, R.id.iv_fanmian, "拍反面照");
        failOnce(edit);
        waitFor(edit::isFinishing);
        synchronized (server.store) {
            assertEquals("1|张三|张母|1|4|3|seed/idfront.png|uploads/1.jpg|", fields(Store.find(server.store.accounts, "name", "张三"),
                    "id", "name", "emergency_contact", "nation", "work_type", "education", "id_front", "id_back"));
        }
        // Manage mode shows a delete button on each row. Row 1 here is 李四, as the remaining row
        // afterwards shows.
        click(find(list.getWindow().getDecorView(), "管理"));
        View delete = rows(list).getChildAt(1).findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        click(find(top(), "确定"));
        waitFor(() -> rows(list).getChildCount() == 1);
        synchronized (server.store) {
            // Only 张三 remains in the store for user 1.
            assertEquals(1, server.store.accounts.stream().filter(a -> a.get("user_id").equals("1")).count());
        }
        assertEquals(Arrays.asList("张三", "城镇户口", "北京市东城区"), texts(rows(list)));
        click(rows(list).getChildAt(0).findViewById(R.id.iv_del));
        click(find(top(), "确定"));
        // Deleting the last person leaves the list's empty placeholder as its only text.
        waitFor(() -> texts(rows(list)).equals(Arrays.asList("暂无数据")));
    }

    @Test
    public void manageModeShowsDeleteOnRowsScrolledIn() {
        loginSeeded();
        synchronized (server.store) {
            // Twelve added people plus the seeded one make thirteen rows, so the later rows are
            // laid out only after scrolling.
            for (int i = 0; i < 12; i++) {
                Map<String, String> f = new HashMap<>();
                f.put("user_id", "1");
                f.put("name", "参保人" + i);
                f.put("id_no", "id" + i);
                server.store.addAccount(f);
            }
        }
        InsuredActivity list = launch(InsuredActivity.class);
        waitFor(() -> rows(list).getChildCount() > 0);
        click(find(list.getWindow().getDecorView(), "管理"));
        rows(list).scrollToPosition(12);
        settle();
        // Position 12 is the last of the 13 rows, 参保人11, because the seeded person comes first.
        // Its delete button must be visible even though the row was bound after manage mode was
        // switched on.
        assertEquals("参保人11", text(rows(list).getLayoutManager().findViewByPosition(12), R.id.tv_name));
        assertEquals(View.VISIBLE, rows(list).getLayoutManager().findViewByPosition(12).findViewById(R.id.iv_del).getVisibility());
    }
}
