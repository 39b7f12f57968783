/*
 * Delivers each posted object on the main thread to the @Subscribe methods of registered objects
 * whose one parameter accepts it. register finds those methods by reflection and keeps one
 * subscription per object in an identity map, so equal but distinct objects register apart.
 * Nothing is replayed, so events posted before registration are missed.
 */
package cn.com.elrotor.composebase.rxbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.IdentityHashMap

/** The app's one event bus: delivers each posted event, on the main thread, to the matching @Subscribe methods of the bound objects. */
object RxBus {
    private val subject = PublishSubject.create<Any>().toSerialized()
    private val bindings = IdentityHashMap<Any, Disposable>()

    @JvmStatic
    fun getInstance(): RxBus = this

    @JvmStatic
    fun getDefault(): RxBus = this

    fun post(event: Any) = subject.onNext(event)

    /** Starts delivering events to [subscriber]'s @Subscribe methods. */
    @Synchronized
    fun register(subscriber: Any) {
        if (bindings.containsKey(subscriber)) return
        // Class.methods lists public methods only, inherited ones included, so a non-public
        // @Subscribe method is never called.
        val handlers = subscriber.javaClass.methods.filter {
            it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1
        }
        bindings[subscriber] = subject.observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
            handlers.forEach { if (it.parameterTypes[0].isInstance(event)) it.invoke(subscriber, event) }
        }
    }

    /** Stops delivering events to [subscriber]. */
    @Synchronized
    fun unregister(subscriber: Any) {
        bindings.remove(subscriber)?.dispose()
    }
}
