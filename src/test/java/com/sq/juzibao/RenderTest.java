package com.sq.juzibao;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest {
    @Test
    public void render() throws Exception {
        String[] names = System.getProperty("layouts").split(",");
        new File("/tmp/res1/shots").mkdirs();
        for (String n : names) {
            AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            int id = R.layout.class.getField(n).getInt(null);
            a.setContentView(id);
            shadowOf(Looper.getMainLooper()).idle();
            View d = a.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(360 * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640 * 2, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 1280);
            Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            d.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream("/tmp/res1/shots/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            System.out.println("rendered " + n);
        }
    }
}
