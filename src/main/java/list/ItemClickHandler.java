package list;

import android.view.View;
import com.chad.library.adapter.base.e;

public interface ItemClickHandler {
	void onItemClick(e<?, ?> adapter, View view, int position);
}
