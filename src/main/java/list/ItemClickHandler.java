/*
 * Receives the adapter, the tapped view and the position of a BaseQuickAdapter item click.
 */
package list;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickHandler {
	void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
