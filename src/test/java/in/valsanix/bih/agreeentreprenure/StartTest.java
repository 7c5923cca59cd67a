/*
 * Runs the splash-to-login path with native graphics and saves the login window as a PNG. The
 * bitmap takes its size from the laid-out decor view, and createBitmap rejects a zero width or
 * height.
 */
package in.valsanix.bih.agreeentreprenure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.*;

/** The app's start: SplashActivity to the login screen, which is saved as target/login.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashReachesLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        idle();
        LoginActivity login = follow(splash, LoginActivity.class);
        System.out.println("Screen: " + login.getClass().getSimpleName());
        assertNotNull(login.findViewById(R.id.UserText));

        View root = login.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The target directory must already exist under the working directory, or opening the
        // stream fails.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            // The quality argument is ignored for lossless PNG.
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
