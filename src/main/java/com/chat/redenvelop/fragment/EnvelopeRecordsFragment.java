/*
 * Lists received red envelopes. It builds its layout, wraps it in a list adapter, and requests the
 * received list as soon as its view is created.
 */
package com.chat.redenvelop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.callback.CallbackAdapter;
import envelopebinding.EnvelopeRecordsBinding;
import user.*;

public class EnvelopeRecordsFragment extends Fragment {
	public EnvelopeRecordsBinding binding;
	public BaseQuickAdapter<Object, Object> adapter;
	public BaseQuickAdapter<Object, Object> loadMoreAdapter;
	public int totalCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = new EnvelopeRecordsBinding(getActivity());
		adapter = new BaseQuickAdapter<>(binding.root);
		// Both fields refer to the same adapter, so the items and the load-more state live in one
		// object.
		loadMoreAdapter = adapter;
		UserModel.instance.request(UserModel.api().received(), new CallbackAdapter(this, 10));
		return binding.root;
	}
}
