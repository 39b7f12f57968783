/*
 * An MvvmBaseModel reports through these, passing itself, its converted result or the failed
 * answer, and whether the load was empty.
 */
package cn.com.elrotor.composebase.mvvm.model;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/** Receives what a model loaded, or why it failed, on the main thread. */
public interface IBaseModelListener<T> {
    void onLoadFinish(MvvmBaseModel<?, ?> model, T data, PagingResult... pageResult);

    void onLoadFail(MvvmBaseModel<?, ?> model, VocBaseResponse errorBean, PagingResult... pageResult);
}
