// Stand-in for RxJava SingleSubscribeOn.
package io.reactivex.rxjava3.internal.operators.single

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Executor

class SingleSubscribeOn<T>(private val source: Single<T>, private val scheduler: Executor) : Single<T>() {
	override fun a(observer: SingleObserver<in T>) = scheduler.execute { source.a(observer) }
}
