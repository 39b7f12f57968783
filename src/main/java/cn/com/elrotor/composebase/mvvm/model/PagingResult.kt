package cn.com.elrotor.composebase.mvvm.model

/** What a load brought: whether it was empty. */
class PagingResult(val isEmpty: Boolean)
