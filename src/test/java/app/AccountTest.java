package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.chat.base.WKApplication;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.ConfigHelper;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.uikit.setting.ErrorLogsActivity;
import com.chat.uikit.setting.LockSettingActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.MyInfoActivity;
import com.chat.uikit.user.UpdateLoginPwdActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.material.internal.c_2;
import com.google.common.base.b0_2;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.callback.CallbackAdapter;

public class AccountTest extends AppHost {
    @Test
    public void privacyLinkShowsThePage() {
        for (Class<? extends WKBaseActivity> type : List.of(WKLoginActivity.class, WKRegisterActivity.class)) {
            WKBaseActivity screen = start(type);
            tap(screen, 1);
            assertEquals("https://app.sample.example/privacy.html", shadowOf((WebView) screen.ui.root.getChildAt(2)).getLastLoadedUrl());
        }
    }

    @Test
    public void avatarUploadShowsTheAvatar() throws Exception {
        PerfectUserInfoActivity screen = start(PerfectUserInfoActivity.class);
        screen.binding.avatarLayout.avatarIv.performClick();
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().setData(png(4, 4)));
        await(() -> screen.binding.avatarLayout.avatarIv.getDrawable() != null);
        assertEquals(View.GONE, screen.binding.avatarHintTv.getVisibility());
        new b0_2(new c_2(screen), 0).onResult(500, "upload failed");
        awaitToast("upload failed");
    }

    @Test
    public void sexAndLockPickersSendAndShowTheChoice() {
        MyInfoActivity info = start(MyInfoActivity.class);
        int[] sexes = {1, 0, 0};
        for (int position = 0; position < 3; position++) {
            me.sex = -1;
            info.sexTv.performClick();
            pick(position);
            int sex = sexes[position];
            await(() -> me.sex == sex && text(info.sexTv).equals(MyInfoActivity.SEXES[1 - sex]));
        }
        LockSettingActivity lock = start(LockSettingActivity.class);
        int[] minutes = {0, 1, 5, 30, 60, 0};
        for (int position = 0; position < 6; position++) {
            me.lockMinutes = -1;
            lock.lockTv.performClick();
            pick(position);
            int expected = minutes[position];
            await(() -> me.lockMinutes == expected && text(lock.lockTv).equals(expected == 0 ? "Off" : expected + " min"));
            assertEquals(expected, lock.lockParams.get("lock_after_minute"));
        }
    }

    @Test
    public void userDetailShowsTheNameAndStoresTheSetting() {
        server.user("u2", "Bob");
        group("g1", "u2");
        UserDetailActivity screen = start(UserDetailActivity.class, "uid", "u2", "groupNo", "g1");
        await(() -> text(screen.nameTv).equals("Bob"));
        tap(screen, 1);
        pick(0);
        await(() -> Integer.valueOf(0).equals(server.groups.get("g1").settings.get("u2:0")));
    }

    @Test
    public void failuresShowTheServerMessage() {
        login("ghost");
        start(UserDetailActivity.class, "uid", "u2");
        awaitToast("not logged in");
        LockSettingActivity lock = start(LockSettingActivity.class);
        new CallbackAdapter((Object) lock, 20).onOptionSelected(1);
        awaitToast("not logged in");
        MyInfoActivity info = start(MyInfoActivity.class);
        new CallbackAdapter((Object) info, 23).onOptionSelected(0);
        awaitToast("not logged in");
        assertEquals("Lock screen" + "Sex", text(lock.lockTv) + text(info.sexTv));
    }

    @Test
    public void deregisterAndPasswordChangeLogOutOnSuccessOnly() {
        me.password = "old";
        UpdateLoginPwdActivity pwd = start(UpdateLoginPwdActivity.class);
        EditText oldPwd = (EditText) pwd.ui.root.getChildAt(0);
        ((EditText) pwd.ui.root.getChildAt(1)).setText("new");
        oldPwd.setText("wrong");
        tap(pwd, 2);
        awaitToast("old password is wrong");
        oldPwd.setText("old");
        tap(pwd, 2);
        await(() -> ConfigHelper.getUid().isEmpty());
        assertEquals("new", me.password);
        DeregisterActivity screen = start(DeregisterActivity.class);
        tap(screen, 0);
        awaitToast("not logged in");
        login("me");
        tap(screen, 0);
        await(() -> ConfigHelper.getUid().isEmpty());
        assertFalse(server.users.containsKey("me"));
        assertEquals(WKLoginActivity.class.getName(), shadowOf((Application) WKApplication.context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorLogsShowTheFileAndClose() throws Exception {
        Files.write(new File(WKApplication.context.getFilesDir(), "error_logs.txt").toPath(), "crash at 1".getBytes());
        ErrorLogsActivity screen = start(ErrorLogsActivity.class);
        assertEquals("crash at 1", text(screen.ui.root.getChildAt(1)));
        tap(screen, 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payPasswordIsSet() {
        PayPwdActivity screen = start(PayPwdActivity.class, "modify", "false");
        ((EditText) screen.ui.root.getChildAt(0)).setText("123456");
        tap(screen, 1);
        await(screen::isFinishing);
        assertEquals("123456", me.payPassword);
    }
}
