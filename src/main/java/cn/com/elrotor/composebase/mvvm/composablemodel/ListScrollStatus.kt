package cn.com.elrotor.composebase.mvvm.composablemodel

/** Whether the list holding an item is being scrolled. */
enum class ListScrollStatus { STOPPED, SCROLLING }
