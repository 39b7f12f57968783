package cn.com.elrotor.composebase.mvvm.composablemodel

/** What a page shows: its tips while loading, empty or failed, else its content. */
enum class ViewStatus { LOADING, SUCCESS, EMPTY, ERROR }
