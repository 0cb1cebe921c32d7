package app;

import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.search.*;
import com.google.common.base.b0_2;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKReminder;

import java.util.*;

import org.junit.Test;

import app.callback.CallbackAdapter;

public class FriendsChatTest extends AppHost {
    static void enter(EditText edit, String text) {
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void addFriendsSearchesAppliesAndOpensFriendChats() {
        server.user("f1", "Fred");
        server.user("u3", "Una");
        me.friends.add("f1");
        AddFriendsActivity screen = start(AddFriendsActivity.class);
        List<SearchUserEntity> rows = screen.adapter.b;
        await(() -> rows.size() == 1);
        enter(screen.binding.searchView, "Una");
        await(() -> rows.get(0).data.name.equals("Una") && rows.get(0).showApply);
        assertEquals(1, rows.get(0).data.type);
        screen.binding.applyTv.performClick();
        awaitToast("Friend request sent");
        assertTrue(server.users.remove("u3").applies.contains("me"));
        screen.binding.applyTv.performClick();
        awaitToast("user not found");
        enter(screen.binding.searchView, "Nobody");
        awaitToast("user not found");
        new b0_2(screen, 7).onSuccess(null);
        assertEquals("Una", rows.get(0).data.name);
        screen.binding.root.getChildAt(2).performClick();
        assertNull(started(screen));
        enter(screen.binding.searchView, "f1");
        await(() -> !rows.get(0).showApply);
        screen.binding.root.getChildAt(2).performClick();
        assertEquals("f1", started(screen).getStringExtra("channelId"));
        rows.set(0, null);
        new CallbackAdapter((Object) screen, 0).onItemClick(screen.adapter, screen.binding.root, 0);
        assertNull(started(screen));
        login("ghost");
        start(AddFriendsActivity.class);
        awaitToast("not logged in");
    }

    @Test
    public void chatSyncsRemindersMarkingOwnOnesDone() {
        server.reminders.put("me", List.of(Map.of("id", 101, "channel_id", "c1", "publisher", "me", "text", "@Me"), Map.of("id", 102, "publisher", "f1")));
        ChatActivity screen = start(ChatActivity.class, "channelId", "c1");
        assertEquals(1, screen.channelType);
        Map<Long, WKReminder> store = WKIM.getInstance().reminderManager.reminders;
        await(() -> store.containsKey(102L));
        assertEquals(List.of(1, 0, "c1", "@Me"), List.of(store.get(101L).done, store.get(102L).done, store.get(101L).channelID, store.get(101L).text));
        new CallbackAdapter(6).onSuccess(List.of());
        new CallbackAdapter(6).dispatchResult(500, "down");
        assertEquals(2, store.size());
    }

    @Test
    public void robotInlineQueryShowsResults() {
        server.robots.put("gif", List.of("cat", "dog", "catalog"));
        ChatActivity screen = start(ChatActivity.class);
        enter((EditText) screen.ui.root.getChildAt(0), "@gif cat");
        await(() -> text(screen.resultTv).equals("cat\ncatalog"));
        enter((EditText) screen.ui.root.getChildAt(0), "@nobot cat");
        await(() -> text(screen.resultTv).isEmpty());
    }
}
