/*
 * When run, clears isOpening on the RedEnvelopeOpenCallback's provider, so RedEnvelopeProvider's
 * click handler accepts the next tap.
 */
package com.xinbida.wukongim.message.timer;

import redenvelope.provider.RedEnvelopeOpenCallback;

public class OpeningResetTask implements Runnable {
	public Object callback;
	public int kind;

	public OpeningResetTask(Object callback, int kind) {
		this.callback = callback;
		this.kind = kind;
	}

	@Override
	public void run() {
		((RedEnvelopeOpenCallback) callback).provider.isOpening = false;
	}
}
