package com.xinbida.wukongim.message.timer;

import redenvelope.provider.RedEnvelopeOpenCallback;

public class a_2 implements Runnable {
	public Object a;
	public int b;

	public a_2(Object a, int b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void run() {
		((RedEnvelopeOpenCallback) a).provider.isOpening = false;
	}
}
