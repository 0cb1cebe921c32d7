package searchbinding;

import android.content.Context;
import android.widget.SearchView;
import android.widget.TextView;

import com.chat.base.views.Ui;

public class AddFriendsBinding extends Ui {
    public final SearchView searchView = add(new SearchView(root.getContext()));
    public final TextView applyTv = text("Apply", null);

    public AddFriendsBinding(Context context) {
        super(context);
    }
}
