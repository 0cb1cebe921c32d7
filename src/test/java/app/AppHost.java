package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chat.base.WKApplication;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.ConfigHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    static ApiServer server;
    ApiServer.User me;

    @Before
    public void host() throws Exception {
        if (server == null) {
            server = new ApiServer();
        }
        ConfigHelper.prefs().edit().putString("base_url", server.url()).commit();
        login("me");
        me = server.user("me", "Me");
    }

    static <A extends Activity> A start(Class<A> type, Object... extras) {
        Intent intent = new Intent(WKApplication.context, type);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Byte) {
                intent.putExtra((String) extras[i], (byte) value);
            } else if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (int) value);
            } else {
                intent.putExtra((String) extras[i], (String) value);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ApiServer.Group group(String no, String... members) {
        ApiServer.Group group = new ApiServer.Group();
        group.group_no = no;
        group.name = "Team";
        group.members.addAll(Arrays.asList(members));
        server.groups.put(no, group);
        return group;
    }

    static Uri png(int width, int height) throws Exception {
        File file = File.createTempFile("image", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    static void login(String uid) {
        ConfigHelper.prefs().edit().putString("uid", uid).commit();
    }

    static void tap(WKBaseActivity screen, int child) {
        screen.ui.root.getChildAt(child).performClick();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
