/*
 * Appends the computed rows to the fragment's adapter and then ends the load-more state: complete
 * on success, failed on error. onSubscribe keeps nothing, so this observer never disposes the
 * subscription itself.
 */
package records;

import com.chat.redenvelop.fragment.EnvelopeRecordsFragment;
import java.util.List;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class EnvelopeListObserver implements SingleObserver<List<Object>> {
	public EnvelopeRecordsFragment fragment;

	public EnvelopeListObserver(EnvelopeRecordsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onSuccess(List<Object> rows) {
		fragment.adapter.addData(rows);
		fragment.adapter.getLoadMoreModule().loadMoreComplete();
	}

	@Override
	public void onError(Throwable error) {
		fragment.adapter.getLoadMoreModule().loadMoreFail();
	}
}
