package in.valsanix.bih.agreeentreprenure;

import in.valsanix.bih.agreeentreprenure.ui.LoginActivity;
import in.valsanix.bih.agreeentreprenure.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class StartTest extends AppTestBase {

    @Test
    public void splashReachesLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        LoginActivity login = follow(splash, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.UserText));
    }
}
