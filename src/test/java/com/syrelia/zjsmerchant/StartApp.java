package com.syrelia.zjsmerchant;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syrelia.zjsmerchant.activity.GuideActivity;
import com.syrelia.zjsmerchant.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README "Start"): the app from its launcher as a new user meets it, the guide
 * pages and then Login; prints each screen with its visible texts and saves the last one to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        settle();
        show(guide, "target/guide.png");
        ((ViewPager) guide.findViewById(R.id.guide_vp)).setCurrentItem(2);
        show(guide, "target/guide3.png");
        click(guide, R.id.btnLogin);
        assertTrue(show(next(guide), "target/screen.png") instanceof LoginActivity);
    }

    private static Activity show(Activity activity, String png) throws Exception {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File(png).getAbsolutePath());
        return activity;
    }
}
