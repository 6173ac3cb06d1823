/*
 * Checks the app's object graph and one screen under Robolectric. The first test takes the
 * AppComponent from the running WEApplication and expects the API base URL to point at the shared
 * stub server. It then sends two requests through the ServiceManager, blocking on each reply; its
 * remaining checks only confirm that the other parts exist or are shared. The second test opens
 * WebviewActivity with title and URL extras and checks its back button.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptor;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptorNoEncrypt;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.activity.WebviewActivity;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WEApplicationTest {

    @Test
    public void componentHandsOutServicesWiredToTheApiHost() throws Exception {
        StubServer server = StubServer.shared();
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();

        // The requests below reach the stub server only because the base URL equals its address.
        assertEquals(server.url(), UrlConstant.BASE_URL);
        ServiceManager services = component.serviceManager();
        // A second call must give the same instance, so the services are shared, not rebuilt.
        assertSame(services, component.serviceManager());
        Map<String, String> splash = new TreeMap<>();
        splash.put("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
        // blockingFirst waits on this thread for the Observable's first value, so the response
        // code can be asserted directly.
        assertEquals(UrlConstant.CODE_SUCCESS, services.getCommonService().getSplashImg(splash).blockingFirst().getCode());
        Map<String, String> sms = new TreeMap<>();
        sms.put("telephone", "13800000002");
        sms.put("type", "2");
        assertEquals(UrlConstant.CODE_SUCCESS, services.getUserService().getPhoneNumber(sms).blockingFirst().getCode());
        // The SMS request is expected to leave a code recorded on the stub server under the
        // telephone that was sent.
        assertNotNull(server.smsCodes.get("13800000002"));
        assertNotNull(services.getRrsEncryptApi());
        assertNotNull(services.getRrsNoEncryptApi());
        assertNotNull(component.cacheManager().getCommonCache());
        assertNotNull(component.rxErrorHandler());
        assertNotNull(component.imageLoader());
        assertSame(app, component.Application());
        assertSame(component.appManager(), component.appManager());
        // Only the first interceptor is checked: each client must start with the logging
        // interceptor of its own kind.
        assertTrue(component.okHttpEncryptClient().interceptors().get(0) instanceof HttpLoggingInterceptor);
        assertTrue(component.okHttpNoEncryptClient().interceptors().get(0) instanceof HttpLoggingInterceptorNoEncrypt);
        assertNotNull(component.gson());
    }

    @Test
    public void screenOpensWithItsTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "帮助").putExtra("laodUrl", "about:blank");
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
