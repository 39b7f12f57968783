package cn.com.elrotor.composebase

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * 程序生命周期监听者
 * 实现这个接口，可以捕获到app的创建，销毁，最小化，以及最大化的事件。
 */
interface AppLifecycleObserver : DefaultLifecycleObserver
