package cn.com.elrotor.composebase.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The app's text font. */
val defaultFontFamily: FontFamily = FontFamily.Default

/** The app's Material theme around [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
