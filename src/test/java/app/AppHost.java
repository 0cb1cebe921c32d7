package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.chat.base.WKApplication;
import com.chat.base.config.ConfigHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static ApiServer server;
    protected ApiServer.User me;

    @Before
    public void host() throws IOException {
        if (server == null) {
            server = new ApiServer();
        }
        ConfigHelper.prefs().edit().putString("base_url", server.url()).commit();
        login("me");
        me = server.user("me", "Me");
    }

    protected static <A extends Activity> A start(Class<A> type, Object... extras) {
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

    protected static ApiServer.Group group(String no, String name, String... members) {
        ApiServer.Group group = new ApiServer.Group();
        group.group_no = no;
        group.name = name;
        group.members.addAll(Arrays.asList(members));
        server.groups.put(no, group);
        return group;
    }

    protected static Uri png(int width, int height) throws IOException {
        File file = File.createTempFile("image", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    protected static void login(String uid) {
        ConfigHelper.prefs().edit().putString("uid", uid).commit();
    }

    protected static void await(BooleanSupplier done) {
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

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    protected static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
