/*
 * Holds an avatar image and a hint text. AvatarLayout is an inner class, so its ImageView can use
 * the outer binding's add and root.
 */
package loginbinding;

import android.content.Context;
import android.widget.*;
import com.chat.base.views.Ui;

public class PerfectUserInfoBinding extends Ui {
	public AvatarLayout avatarLayout = new AvatarLayout();
	public TextView avatarHintTv = text("Tap to choose an avatar", null);

	public PerfectUserInfoBinding(Context context) {
		super(context);
	}

	public class AvatarLayout {
		public final ImageView avatarIv = add(new ImageView(root.getContext()));
	}
}
