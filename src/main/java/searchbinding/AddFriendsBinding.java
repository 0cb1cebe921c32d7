/*
 * A search input and an Apply text view, both created by the Ui helpers as the binding is
 * constructed.
 */
package searchbinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class AddFriendsBinding extends Ui {
	public EditText searchView = edit("Search");
	public TextView applyTv = text("Apply", null);

	public AddFriendsBinding(Context context) {
		super(context);
	}
}
