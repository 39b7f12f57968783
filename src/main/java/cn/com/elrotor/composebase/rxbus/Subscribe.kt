package cn.com.elrotor.composebase.rxbus

/** Marks a one-argument method of a bound object as a handler of the RxBus events of its parameter type. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe
