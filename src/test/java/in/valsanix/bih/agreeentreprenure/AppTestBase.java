package in.valsanix.bih.agreeentreprenure;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import soapstub.SoapStubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the SOAP stand-in once, points the app's service URL at it and runs AsyncTasks in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static SoapStubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = SoapStubServer.start(0);
            System.setProperty("agreeenter.serviceurl",
                    "http://127.0.0.1:" + server.port() + "/agreeenterprenure/WebserviceAgreeEnterp.asmx");
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last, as the host would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
