package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.glide.ChooseResult;
import com.chat.uikit.group.*;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.callback.CallbackAdapter;
import group.GroupResultCallback;
import sync.SyncVersionManager;

public class GroupTest extends AppHost {
    @Test
    public void groupInfoSavesTheChannelShowsTheNameThenStoresTheVersion() {
        group("g1").version = 7;
        GroupDetailActivity screen = start(GroupDetailActivity.class, "groupNo", "g1");
        await(() -> text(screen.nameTv).equals("Team"));
        assertEquals("Team", WKIM.getInstance().channelManager.channels.get("g1:2").channelName);
        assertEquals(7L, (long) SyncVersionManager.instance.versions.get("30"));
        List<Object> seen = new ArrayList<>();
        GroupEntity entity = new GroupEntity();
        entity.group_no = "g2";
        entity.version = 9;
        new CallbackAdapter(new GroupResultCallback() {
            @Override
            public void onGroupResult(int code, String msg, GroupEntity group) {
                seen.add(WKIM.getInstance().channelManager.channels.containsKey("g2:2"));
                seen.add(SyncVersionManager.instance.versions.get("30"));
            }

            @Override
            public void onResult(int code, String msg) {
            }
        }, 3).onSuccess(entity);
        assertEquals(List.of(true, 7L), seen);
        assertEquals(9L, (long) SyncVersionManager.instance.versions.get("30"));
        start(GroupDetailActivity.class, "groupNo", "none");
        awaitToast("group not found");
    }

    @Test
    public void groupAvatarIsCroppedSquareAndUploaded() throws Exception {
        group("g3");
        GroupDetailActivity screen = start(GroupDetailActivity.class, "groupNo", "g3");
        ArrayList<ChooseResult> picks = new ArrayList<>();
        new b0_2(screen, 0).d(picks);
        picks.add(new ChooseResult(""));
        new b0_2(screen, 0).d(picks);
        assertNull(started(screen));
        tap(screen, 1);
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().setData(png(40, 20)));
        Intent crop = started(screen);
        Intent cropped = shadowOf(Robolectric.buildActivity(WKCropImageActivity.class, crop).setup().get()).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getStringExtra("path"), size);
        assertEquals(List.of(20, 20), List.of(size.outWidth, size.outHeight));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        awaitToast("ok");
        assertEquals(1, server.groups.remove("g3").version);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        awaitToast("group not found");
    }

    @Test
    public void muteFinishesOnSuccessElseToasts() {
        group("g5", "u5");
        SingleMuteActivity stranger = start(SingleMuteActivity.class, "groupNo", "g5", "uid", "u6");
        tap(stranger, 0);
        awaitToast("not a member of the group");
        assertFalse(stranger.isFinishing());
        SingleMuteActivity screen = start(SingleMuteActivity.class, "groupNo", "g5", "uid", "u5");
        tap(screen, 0);
        await(screen::isFinishing);
        assertTrue(server.groups.get("g5").muted.contains("u5"));
    }

    @Test
    public void memberPagesLoadUntilAnEmptyPage() {
        String[] members = new String[25];
        for (int i = 0; i < members.length; i++) {
            members[i] = server.user("m" + i, "Member " + i).uid;
        }
        group("g6", members);
        for (Class<? extends MembersActivity> type : List.of(ChooseVideoCallMembersActivity.class, DeleteGroupMemberActivity.class, TransferOwnerActivity.class)) {
            MembersActivity screen = start(type, "groupNo", "g6");
            await(() -> screen.adapter.p().status == 3);
            assertEquals(List.of(25, 3), List.of(screen.adapter.b.size(), screen.page));
        }
        MembersActivity missing = start(TransferOwnerActivity.class, "groupNo", "none");
        awaitToast("group not found");
        assertEquals(2, missing.adapter.p().status);
    }
}
