package cn.com.elrotor.composebase.mvvm.model

/** Where a loaded page stands in its list. */
class PagingResult(val isEmpty: Boolean, val isFirstPage: Boolean, val hasNextPage: Boolean)
