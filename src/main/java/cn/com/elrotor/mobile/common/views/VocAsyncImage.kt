package cn.com.elrotor.mobile.common.views

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** An image loaded by Coil from [model] (a url, file or drawable id), showing [errorId] when it fails. */
@Composable
fun VocAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    crossfade: Boolean = false,
    @DrawableRes errorId: Int = 0
) = AsyncImage(
    ImageRequest.Builder(LocalContext.current).data(model).crossfade(crossfade).apply { if (errorId != 0) error(errorId) }.build(),
    null, modifier, contentScale = contentScale
)
