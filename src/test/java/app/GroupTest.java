package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.glide.ChooseResult;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.group.MembersActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.callback.CallbackAdapter;
import group.GroupResultCallback;
import server.ApiServer;
import sync.SyncVersionManager;

public class GroupTest extends AppHost {
    @Test
    public void groupInfoSavesTheChannelShowsTheNameThenStoresTheVersion() {
        group("g1", "Team").version = 7;
        GroupDetailActivity screen = start(GroupDetailActivity.class, "groupNo", "g1");
        await(() -> screen.nameTv.getText().toString().equals("Team"));
        assertEquals("Team", WKIM.getInstance().channelManager.channels.get("g1:2").channelName);
        assertEquals(7L, (long) SyncVersionManager.instance.versions.get("30"));
        group("g2", "Crew").version = 9;
        List<Object> seen = new ArrayList<>();
        GroupResultCallback order = new GroupResultCallback() {
            @Override
            public void onGroupResult(int code, String msg, GroupEntity entity) {
                seen.add(WKIM.getInstance().channelManager.channels.get("g2:2").channelName);
                seen.add(SyncVersionManager.instance.versions.get("30"));
            }

            @Override
            public void onResult(int code, String msg) {
            }
        };
        GroupEntity entity = new GroupEntity();
        entity.group_no = "g2";
        entity.name = "Crew";
        entity.version = 9;
        new CallbackAdapter(order, 3).onSuccess(entity);
        assertEquals(List.of("Crew", 7L), seen);
        assertEquals(9L, (long) SyncVersionManager.instance.versions.get("30"));
        start(GroupDetailActivity.class, "groupNo", "none");
        awaitToast("group not found");
    }

    @Test
    public void groupAvatarIsCroppedSquareAndUploaded() throws Exception {
        ApiServer.Group group = group("g3", "Team");
        GroupDetailActivity screen = start(GroupDetailActivity.class, "groupNo", "g3");
        screen.ui.root.getChildAt(1).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(png(40, 20)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        WKCropImageActivity cropScreen = Robolectric.buildActivity(WKCropImageActivity.class, crop).setup().get();
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getStringExtra("path"), size);
        assertEquals(20, size.outWidth);
        assertEquals(20, size.outHeight);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        awaitToast("ok");
        assertEquals(1, group.version);
        server.groups.remove("g3");
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        awaitToast("group not found");
    }

    @Test
    public void emptyPicksOpenNoCrop() {
        group("g4", "Team");
        GroupDetailActivity screen = start(GroupDetailActivity.class, "groupNo", "g4");
        ArrayList<ChooseResult> picks = new ArrayList<>();
        new b0_2(screen, 0).d(picks);
        picks.add(new ChooseResult(""));
        new b0_2(screen, 0).d(picks);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void muteFinishesOnSuccessElseToasts() {
        group("g5", "Team", "u5");
        SingleMuteActivity stranger = start(SingleMuteActivity.class, "groupNo", "g5", "uid", "u6");
        stranger.ui.root.getChildAt(0).performClick();
        awaitToast("not a member of the group");
        assertFalse(stranger.isFinishing());
        SingleMuteActivity screen = start(SingleMuteActivity.class, "groupNo", "g5", "uid", "u5");
        screen.ui.root.getChildAt(0).performClick();
        await(screen::isFinishing);
        assertTrue(server.groups.get("g5").muted.contains("u5"));
    }

    @Test
    public void memberPagesLoadUntilAnEmptyPage() {
        String[] members = new String[25];
        for (int i = 0; i < members.length; i++) {
            members[i] = "m" + i;
            server.user(members[i], "Member " + i);
        }
        group("g6", "Team", members);
        for (Class<? extends MembersActivity> type : List.of(ChooseVideoCallMembersActivity.class, DeleteGroupMemberActivity.class, TransferOwnerActivity.class)) {
            MembersActivity screen = start(type, "groupNo", "g6");
            await(() -> screen.adapter.p().status == 3);
            assertEquals(25, screen.adapter.b.size());
            assertEquals(3, screen.page);
        }
        MembersActivity missing = start(TransferOwnerActivity.class, "groupNo", "none");
        await(() -> missing.adapter.p().status == 2);
        awaitToast("group not found");
    }
}
