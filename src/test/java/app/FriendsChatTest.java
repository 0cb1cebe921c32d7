package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.WKSyncReminder;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKReminder;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.callback.CallbackAdapter;

public class FriendsChatTest extends AppHost {
    @Test
    public void addFriendsSearchesAppliesAndOpensChats() {
        server.user("f1", "Fred");
        server.user("u3", "Una");
        me.friends.add("f1");
        AddFriendsActivity screen = start(AddFriendsActivity.class);
        await(() -> screen.adapter.b.size() == 1 && screen.adapter.b.get(0).data.name.equals("Fred"));
        screen.binding.searchView.setQuery("Una", true);
        await(() -> screen.adapter.b.get(0).data.name.equals("Una"));
        assertEquals(1, screen.adapter.b.get(0).data.type);
        assertEquals(View.VISIBLE, screen.binding.applyTv.getVisibility());
        screen.binding.applyTv.performClick();
        awaitToast("Friend request sent");
        assertTrue(server.users.get("u3").applies.contains("me"));
        server.users.remove("u3");
        screen.binding.applyTv.performClick();
        awaitToast("user not found");
        screen.binding.searchView.setQuery("Nobody", true);
        awaitToast("user not found");
        assertEquals("Una", screen.adapter.b.get(0).data.name);
        new b0_2(screen, 7).onSuccess(null);
        assertEquals("Una", screen.adapter.b.get(0).data.name);
        screen.binding.searchView.setQuery("f1", true);
        await(() -> screen.adapter.b.get(0).data.name.equals("Fred"));
        assertEquals(View.GONE, screen.binding.applyTv.getVisibility());
    }

    @Test
    public void rowClickOpensTheChatOfAFriendOnly() {
        server.user("f1", "Fred");
        me.friends.add("f1");
        AddFriendsActivity screen = start(AddFriendsActivity.class);
        await(() -> screen.adapter.b.size() == 1);
        CallbackAdapter adapter = new CallbackAdapter((Object) screen, 0);
        screen.adapter.b.add(null);
        screen.adapter.b.add(new SearchUserEntity(screen.friends.get(0), true));
        adapter.onItemClick(screen.adapter, screen.binding.root, 1);
        adapter.onItemClick(screen.adapter, screen.binding.root, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        adapter.onItemClick(screen.adapter, screen.binding.root, 0);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("f1", chat.getStringExtra("channelId"));
        assertEquals(1, chat.getByteExtra("channelType", (byte) 0));
    }

    @Test
    public void friendListFailureShowsTheMessage() {
        login("ghost");
        start(AddFriendsActivity.class);
        awaitToast("not logged in");
    }

    @Test
    public void chatSyncsRemindersMarkingOwnOnesDone() {
        server.reminders.put("me", List.of(
                Map.of("id", 101, "channel_id", "c1", "channel_type", 2, "publisher", "me", "text", "@Me", "done", 0),
                Map.of("id", 102, "channel_id", "c1", "channel_type", 2, "publisher", "f1", "done", 0)));
        start(ChatActivity.class, "channelId", "c1", "channelType", (byte) 2);
        Map<Long, WKReminder> store = WKIM.getInstance().reminderManager.reminders;
        await(() -> store.containsKey(102L));
        WKReminder own = store.get(101L);
        assertEquals(1, own.done);
        assertEquals("c1", own.channelID);
        assertEquals(2, own.channelType);
        assertEquals("@Me", own.text);
        assertEquals(0, store.get(102L).done);
        new CallbackAdapter(6).onSuccess(List.<WKSyncReminder>of());
        new CallbackAdapter(6).dispatchResult(500, "down");
        assertEquals(2, store.size());
    }

    @Test
    public void robotInlineQueryShowsResults() {
        server.robots.put("gif", List.of("cat", "dog", "catalog"));
        ChatActivity screen = start(ChatActivity.class, "channelId", "c2", "channelType", (byte) 1);
        EditText input = (EditText) screen.ui.root.getChildAt(0);
        input.setText("@gif cat");
        await(() -> screen.resultTv.getText().toString().equals("cat\ncatalog"));
        input.setText("@nobot cat");
        await(() -> screen.resultTv.getText().toString().isEmpty());
    }
}
