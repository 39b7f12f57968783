package cn.com.elrotor.composebase.mvvm.composablemodel

/** Lifecycle state of the screen that shows a list item, kept on the item by the list. */
enum class ComposableStatus { ON_RESUMED, ON_PAUSED }
