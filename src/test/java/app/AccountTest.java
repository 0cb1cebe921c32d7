package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.chat.login.ui.WKLoginActivity;

import org.junit.Test;

public class AccountTest extends AppHost {
    @Test
    public void privacyLinkShowsThePage() {
        WKLoginActivity login = start(WKLoginActivity.class);
        login.ui.root.getChildAt(1).performClick();
        WebView web = (WebView) login.ui.root.getChildAt(2);
        assertEquals("https://app.sample.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}
