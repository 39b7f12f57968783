/*
 * Gives an AppCompat activity a window made entirely of Compose content from ComposableContent.
 * Subclasses fill ActionBar and Content, both empty by default and stacked in a Column, or
 * override ComposableContent for another layout.
 */
package cn.com.elrotor.composebase.mvvm.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** Base of the Compose screens: shows ComposableContent(), by default the ActionBar() above the Content(). */
abstract class BaseComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposableContent() }
    }

    @Composable
    open fun ComposableContent() {
        Column {
            ActionBar()
            Content()
        }
    }

    @Composable
    open fun ActionBar() {
    }

    @Composable
    open fun Content() {
    }
}
