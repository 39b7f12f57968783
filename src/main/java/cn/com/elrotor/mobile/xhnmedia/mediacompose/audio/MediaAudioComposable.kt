/*
 * Renders the media audio page from MediaAudioComposeModel. A background image sits at the back.
 * Above it, a list area placed below the header shows the model's loading state and
 * pull-to-refresh around a LazyColumn of cards, and a floating one-click broadcast button is on
 * top. The morning, 24-hour, newspaper and channel cards each read one piece of model state and
 * draw only when it holds data. All playback goes through SPIInstance.audioPlayerService with safe
 * calls, so without a service every icon stays static and every play tap does nothing. Item rows
 * compare their entry with the player's current item to choose an animated or static icon and a
 * highlight or normal title colour.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.composeClickable
import cn.com.elrotor.composebase.modifierext.hexColor
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.AsyncType
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.Audio24HViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.AudioChannelViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.AudioNewsPaperViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.AudioChannelActivity
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model.MediaAudioComposeModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.home.headerHeight
import cn.com.elrotor.mobile.xhnmedia.mediacompose.home.statusBarHeight
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * 媒体-音频
 */

@Composable
fun renderMediaAudioScreen() {
    // The model is scoped to the nearest ViewModelStoreOwner, so it outlives recomposition and
    // configuration changes. The cast throws if the composition provides no owner.
    val viewModel = ViewModelProvider((LocalViewModelStoreOwner.current as ViewModelStoreOwner)).get(MediaAudioComposeModel::class.java)
    // The Box draws its children in order: background image, then the list area, then the floating
    // button last, so the button stays on top of the list.
    Box(
        modifier = Modifier
            .background(hexColor("#F6F6F6"))
    ) {
        //背景image
        VocAsyncImage(
            model = R.mipmap.ic_media_audio_bg,
            modifier = Modifier
                .fillMaxWidth()
        )

        // The list starts below the header plus the status bar, while the background image above
        // draws from the very top, under both. Only headerHeight goes through scaledDp;
        // statusBarHeight is added as returned.
        Box(modifier = Modifier.padding(top = headerHeight().scaledDp() + statusBarHeight())) {
            //列表以及加载状态的渲染
            AsyncType(viewModel.pageState, {
                // The retry action of the loading-state view reuses the same refresh as
                // pull-to-refresh.
                viewModel.refresh()
            }, { viewModel.tipsText }, true) {
                //下拉刷新相关（是否显示下拉刷新的小动画、下拉之后的回调）
                SwipeRefreshLayout(
                    refreshing = viewModel.isRefreshing(),
                    onRefresh = {
                        viewModel.refresh()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    indicator = { _, _ -> }
                ) {
                    //主要内容
                    renderMediaAudioContent(viewModel)
                }
            }
        }
        //悬浮在底部的一键播报按钮等
        renderOneClickBroadcast(modifier = Modifier.align(Alignment.BottomCenter), audioModel = viewModel)
    }
}

/**
 * This takes the model rather than its values, so the section states are read here and again
 * inside each item. The 9dp start and end content padding is what insets every card from the
 * screen sides.
 */
@Composable
/**
 * 主要内容列表
 */
fun renderMediaAudioContent(viewModel: MediaAudioComposeModel) {

    // Sections are appended in a fixed order: morning, 24h, newspaper, channels. Each one is
    // skipped while its state is null, or for channels while the list is empty, so a load with
    // nothing in any section yields an empty list.
    LazyColumn(
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 9.scaledDp(), end = 9.scaledDp(), bottom = 13.scaledDp())
    ) {
        //通用的lazy列表中的item
        if (viewModel.morningState.value != null) {
            // 早安
            item { renderMorning(viewModel.morningState.value!!) }
        }

        // The item lambda reads the state again and asserts it with !!, so the section relies on
        // the value staying non-null once this check has passed.
        if (viewModel.hour24State.value != null) {
            // 24小时
            item { renderHour24(viewModel.hour24State.value!!) }
        }

        // This is the same check-then-assert pattern as the 24h section, applied to the newspaper
        // state.
        if (viewModel.newsPaperState.value != null) {
            // 报纸 今日报纸
            item { renderNewsPaper(viewModel.newsPaperState.value!!) }
        }

        // channelList is a non-null collection, because isNotEmpty is called on it without a safe
        // call. Skipping an empty list keeps the channel heading from showing with no rows below
        // it.
        if (viewModel.channelList.isNotEmpty()) {
            // 分类
            item { renderAudioChannelList(viewModel.channelList) }
        }

    }
}

/**
 * 顶部早安
 */
@Composable
fun renderMorning(data: AiBroadcastViewModel) {
    // Modifier order matters here. The outer vertical padding is a margin outside the white
    // background, and the inner horizontal padding insets the content. The click handler comes
    // after that padding, so the 9dp side strips do not respond to taps.
    Row(
        modifier = Modifier
            .padding(vertical = 13.scaledDp())
            .fillMaxWidth()
            .height(32.scaledDp())
            .background(Color.White)
            .clip(RoundedCornerShape(2.scaledDp()))
            .padding(horizontal = 9.scaledDp())
            .composeClickable {
                // This plays only this one item. Without a player service, the tap does nothing.
                SPIInstance.audioPlayerService?.playSingle(data)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The animation appears only when this item is current and the player is playing; a paused
        // current item falls back to the static icon. The same pair of checks picks the title
        // colour below, so keep them in step.
        if (SPIInstance.audioPlayerService?.isCurrent(data) == true && SPIInstance.audioPlayerService?.isPlaying() == true){
            // Both branches use the same 17dp size, so switching between the animation and the
            // static icon does not move the title.
            renderPlayLottie(Modifier.size(17.scaledDp()))
        }else{
            AsyncImage(
                model = R.drawable.ic_ai_broadcast_play,
                contentDescription = "",
                modifier = Modifier
                    .size(17.scaledDp())
            )
        }
        // weight(1f) gives the title all the width left after the icon and the trailing label. A
        // long title is cut to one line and cannot push the label out of the row.
        VocText(
            text = data.title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.scaledDp()),
            color = if (SPIInstance.audioPlayerService?.isCurrent(data) == true && SPIInstance.audioPlayerService?.isPlaying() == true) hexColor("#E72218") else hexColor("#2E2E2E"),
            fontSize = 15.scaledSp(),
            lineHeight = 16.scaledSp(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // This label has no weight, so it keeps its natural width at the end of the row.
        VocText(
            text = "为你推荐",
            color = hexColor("#8F8F8F"),
            fontSize = 9.scaledSp()
        )
    }
}

/**
 * 24小时
 */
@Composable
fun renderHour24(data: Audio24HViewModel) {
    // Padding here applies on all four sides. The title row, the item rows, the divider and the
    // view-all row therefore all share the same 9dp inset from the card edge.
    Column(
        modifier = Modifier
            .padding(bottom = 13.scaledDp())
            .fillMaxWidth()
            .background(Color.White)
            .clip(RoundedCornerShape(2.scaledDp()))
            .padding(9.scaledDp())
    ) {

        // This is the title row: the heading takes the free width and the one-click image sits at
        // the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.scaledDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) on the heading is what pushes the 67 by 18dp one-click image to the right
            // edge.
            VocText(
                text = "24h热闻",
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 15.scaledSp()
            )
            // This shows the "off" image only while the current audio belongs to this section's
            // list and the player is playing. A paused track or a track from elsewhere shows the
            // play image. With no current audio, contains(null) is false unless the list itself
            // holds null.
            VocAsyncImage(
                model = if (data.data.contains(SPIInstance.audioPlayerService?.currentAudio()?.value) && SPIInstance.audioPlayerService?.isPlaying() == true) R.mipmap.ic_media_audio_one_click_off else R.mipmap.ic_media_audio_one_click,
                modifier = Modifier
                    .width(67.scaledDp())
                    .height(18.scaledDp())
                    .composeClickable {
                        // The condition is re-evaluated at tap time, not taken from the last
                        // composition, so the action matches the player's actual state. It pauses
                        // if this list is playing; otherwise it hands the whole list to playAll.
                        if (data.data.contains(SPIInstance.audioPlayerService?.currentAudio()?.value) && SPIInstance.audioPlayerService?.isPlaying() == true) {
                            // pause() takes no list and acts on the player's current item. The
                            // condition has just confirmed that this item belongs to data.data.
                            SPIInstance.audioPlayerService?.pause()
                        } else {
                            // playAll receives data.data, while the rows below are drawn from
                            // dataList. The list that plays is therefore the one the buttons test
                            // against, not necessarily the one on screen.
                            SPIInstance.audioPlayerService?.playAll(data.data)
                        }
                    }
            )
        }

        // These rows are built with forEach inside a Column, not as lazy items, so every entry of
        // dataList composes together with the card.
        data.dataList.forEach { aiBroadcastData ->
            Row(
                modifier = Modifier
                    .composeClickable {
                        // The index is looked up in data.data, not in dataList, which drives these
                        // rows. indexOf uses equals and returns the first match, or -1 if the
                        // row's item is not in data.data.
                        SPIInstance.audioPlayerService?.playAt(data.data, data.data.indexOf(aiBroadcastData))
                    }
                    .fillMaxWidth()
                    .padding(vertical = 5.scaledDp())
            ) {
                // The Row uses the default top alignment, so the icon sits at the top of a title
                // that may wrap to two lines. The 3dp pushes it down towards that first line.
                Box(
                    modifier = Modifier.padding(top = 3.scaledDp())
                ) {
                    // This uses the same current-and-playing test as the title colour below; a
                    // paused current item shows the static icon.
                    if (SPIInstance.audioPlayerService?.isCurrent(aiBroadcastData) == true && SPIInstance.audioPlayerService?.isPlaying() == true){
                        // The 14dp size matches the static icon in the other branch, so the title
                        // does not shift when playback starts or stops.
                        renderPlayLottie(Modifier.size(14.scaledDp()))
                    }else{
                        AsyncImage(
                            model = R.drawable.ic_ai_broadcast_play,
                            contentDescription = "",
                            modifier = Modifier
                                .size(14.scaledDp())
                        )
                    }
                }
                // The title is capped at two lines with an ellipsis. A line height of 18 gives a
                // title block of at most 2 × 18 = 36sp.
                VocText(
                    text = aiBroadcastData.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 6.scaledDp()),
                    color = if (SPIInstance.audioPlayerService?.isCurrent(aiBroadcastData) == true && SPIInstance.audioPlayerService?.isPlaying() == true) hexColor("#E72218") else hexColor("#2E2E2E"),
                    fontSize = 15.scaledSp(),
                    lineHeight = 18.scaledSp(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The height is in plain dp, not scaledDp, so the line stays 1dp while the other sizes on
        // the page scale.
        Divider(
            color = hexColor("#F6F6F6"),
            modifier = Modifier
                .padding(top = 5.scaledDp())
                .height(1.dp)
                .fillMaxWidth()
        )
        // Arrangement.Center centres the text and the arrow as a pair across the full width, and
        // the 5dp end padding on the text separates them.
        Row(
            modifier = Modifier
                .composeClickable {
                }
                .fillMaxWidth()
                .padding(top = 9.scaledDp()),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VocText(
                text = "查看全部",
                modifier = Modifier.padding(end = 5.scaledDp()),
                color = hexColor("#727272"),
                fontSize = 12.scaledSp()
            )
            // The arrow is a fixed 4 by 8dp image after the label.
            VocAsyncImage(
                model = R.mipmap.ic_media_audio_arrow,
                modifier = Modifier
                    .width(4.scaledDp())
                    .height(8.scaledDp())
            )
        }
    }
}

/**
 * 今日报纸
 */
@Composable
fun renderNewsPaper(data: AudioNewsPaperViewModel) {

    // This card has vertical padding only, unlike the 24h card. Each child adds its own horizontal
    // inset, which lets the tag image reach the left edge.
    Column(
        modifier = Modifier
            .padding(bottom = 13.scaledDp())
            .fillMaxWidth()
            .background(Color.White)
            .clip(RoundedCornerShape(2.scaledDp()))
            .padding(vertical = 9.scaledDp())
    ) {

        // The card's Column has vertical padding only, so the tag image sits flush with the card's
        // left edge. The item list below adds its own 9dp horizontal padding.
        Row(
            modifier = Modifier
                .padding(end = 9.scaledDp(), bottom = 5.scaledDp())
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before width, so the tag occupies 66 + 9 = 75dp of the row, with the
            // image itself 66dp wide.
            VocAsyncImage(
                model = R.mipmap.ic_media_audio_newspaper_tag,
                modifier = Modifier
                    .padding(end = 9.scaledDp())
                    .width(66.scaledDp())
                    .height(23.scaledDp())
            )
            // data.date is shown as given, with no formatting here, unlike the channel dates,
            // which go through DateUtil.formatTime.
            VocText(
                text = data.date,
                modifier = Modifier
                    .weight(1f)
                    .composeClickable {
                    },
                color = hexColor("#8F8F8F"),
                fontSize = 9.scaledSp(),
                textDecoration = TextDecoration.None
            )
            // This uses the same test and images as the 24h card's button, applied to this
            // section's data.data. Both cards show the off image together only if the current item
            // is in both lists.
            VocAsyncImage(
                model = if (data.data.contains(SPIInstance.audioPlayerService?.currentAudio()?.value) && SPIInstance.audioPlayerService?.isPlaying() == true) R.mipmap.ic_media_audio_one_click_off else R.mipmap.ic_media_audio_one_click,
                modifier = Modifier
                    .width(67.scaledDp())
                    .height(18.scaledDp())
                    .composeClickable {
                        // This is re-checked at tap time, as in the 24h card: pause if this list
                        // is playing, otherwise playAll with the whole list.
                        if (data.data.contains(SPIInstance.audioPlayerService?.currentAudio()?.value) && SPIInstance.audioPlayerService?.isPlaying() == true) {
                            // As in the 24h card, pause acts on the player as a whole; the
                            // condition has shown that the current item belongs to this list.
                            SPIInstance.audioPlayerService?.pause()
                        } else {
                            // The whole data.data list is passed to playAll, not the dataList rows
                            // shown below.
                            SPIInstance.audioPlayerService?.playAll(data.data)
                        }
                    }
            )
        }

        // This inner Column supplies the 9dp side inset for the rows, the divider and the view-all
        // row, because the outer card has none.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 9.scaledDp())
        ) {
            // As in the 24h card, rows come from dataList while playback uses data.data, and the
            // rows compose all at once rather than lazily.
            data.dataList.forEach { aiBroadcastData ->
                Row(
                    modifier = Modifier
                        .composeClickable {
                            // The index comes from data.data, the same list passed to playAt. A
                            // row item missing from it gives -1, and duplicates resolve to the
                            // first match.
                            SPIInstance.audioPlayerService?.playAt(
                                data.data,
                                data.data.indexOf(aiBroadcastData)
                            )
                        }
                        .fillMaxWidth()
                        .padding(vertical = 5.scaledDp())
                ) {
                    // With the Row's default top alignment, the 3dp top padding moves the icon
                    // down towards the first line of a possibly two-line title.
                    Box(
                        modifier = Modifier.padding(top = 3.scaledDp())
                    ) {
                        // This uses the same current-and-playing test as the title colour below; a
                        // paused current item shows the static icon.
                        if (SPIInstance.audioPlayerService?.isCurrent(aiBroadcastData) == true && SPIInstance.audioPlayerService?.isPlaying() == true) {
                            // The animation is the same 14dp as the static icon, so the title
                            // keeps its position.
                            renderPlayLottie(
                                    Modifier
                                        .size(14.scaledDp())
                            )
                        } else {
                            AsyncImage(model = R.drawable.ic_ai_broadcast_play, contentDescription = "",
                                    modifier = Modifier
                                        .size(14.scaledDp()))
                        }
                    }
                    // This title is capped at two lines with an ellipsis, and its colour uses the
                    // same current-and-playing test as the icon beside it.
                    VocText(
                        text = aiBroadcastData.title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 6.scaledDp()),
                        color = if (SPIInstance.audioPlayerService?.isCurrent(aiBroadcastData) == true && SPIInstance.audioPlayerService?.isPlaying() == true) hexColor("#E72218") else hexColor("#2E2E2E"),
                        fontSize = 15.scaledSp(),
                        lineHeight = 18.scaledSp(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // This divider sits inside the 9dp side padding of the inner Column, so it stops short
            // of the card edges.
            Divider(
                color = hexColor("#F6F6F6"),
                modifier = Modifier
                    .padding(top = 5.scaledDp())
                    .height(1.dp)
                    .fillMaxWidth()
            )
            // The text and arrow are centred as a pair across the inner Column's width.
            Row(
                modifier = Modifier
                    .composeClickable {
                    }
                    .fillMaxWidth()
                    .padding(top = 9.scaledDp()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VocText(
                    text = "查看全部",
                    modifier = Modifier.padding(end = 5.scaledDp()),
                    color = hexColor("#727272"),
                    fontSize = 12.scaledSp()
                )
                VocAsyncImage(
                    model = R.mipmap.ic_media_audio_arrow,
                    modifier = Modifier
                        .width(4.scaledDp())
                        .height(8.scaledDp())
                )
            }
        }
    }
}

/**
 * 栏目
 */
@Composable
fun renderAudioChannelList(audioChannelList: List<AudioChannelViewModel>) {
    // The top padding of 15dp is larger than the 9dp on the other sides, which leaves more room
    // above the heading than around the rows.
    Column(
        modifier = Modifier
            .padding(bottom = 13.scaledDp())
            .fillMaxWidth()
            .background(color = Color.White)
            .clip(RoundedCornerShape(2.scaledDp()))
            .padding(start = 9.scaledDp(), top = 15.scaledDp(), end = 9.scaledDp(), bottom = 9.scaledDp())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.scaledDp()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 7dp title icon comes first, with a 3dp gap before the heading, which takes the
            // rest of the row.
            VocAsyncImage(
                model = R.mipmap.icon_title,
                modifier = Modifier
                    .padding(end = 3.scaledDp())
                    .size(7.scaledDp())
            )
            VocText(text = "精选栏目", modifier = Modifier.weight(1f), color = Color.Black, fontSize = 15.scaledSp(), fontWeight = FontWeight.Bold)
        }
        // Each channel opens AudioChannelActivity with its id under the extra key "channelId"; the
        // receiving side must read the same key.
        audioChannelList.forEach { channel ->
            Box(
                modifier = Modifier
                    .padding(vertical = 5.scaledDp())
                    .fillMaxWidth()
                    .height(79.scaledDp())
                    .composeClickable {
                        // The application context is used here, not the composition's context.
                        // That is why the launch below needs FLAG_ACTIVITY_NEW_TASK, since Android
                        // throws when a non-activity context starts an activity without it. While
                        // appContext is null, the tap does nothing.
                        val context = ComposeBaseApplication.appContext
                        if (context != null) {
                            // channel.id is put into the extra as it is, so its type decides which
                            // putExtra overload runs and which getter AudioChannelActivity must
                            // use to read it.
                            val intent = Intent(context, AudioChannelActivity::class.java).putExtra("channelId", channel.id)
                            // This flag is required because the context is not an activity.
                            // Removing it makes startActivity throw.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
            ) {
                // This is drawn first so the row below paints over it. FillBounds stretches it to
                // the card's size regardless of aspect ratio.
                VocAsyncImage(
                    model = R.mipmap.ic_audio_chanel_bg,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The Row fills the 79dp card, with the cover on the left and the text area taking
                // the remaining width.
                Row(modifier = Modifier.fillMaxSize()) {
                    // The cover is 79dp wide and fills the 79dp card height, so it is square.
                    // FillBounds stretches any picture to that square, and crossfade fades it in
                    // once loaded.
                    VocAsyncImage(
                        model = channel.pictureUrl,
                        modifier = Modifier
                            .width(79.scaledDp())
                            .fillMaxHeight(),
                        contentScale = ContentScale.FillBounds,
                        crossfade = true
                    )
                    // The three texts are stacked by fixed top offsets inside the 79dp card rather
                    // than by a Column: name at 7, intro at 32, date at 59. The date line of 14sp
                    // ends near 59 + 14 = 73, leaving about 6 above the bottom edge. Changing the
                    // card height or any font size means retuning these offsets.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                    ) {
                        // The name is capped at 150dp and one line, with an ellipsis beyond that.
                        VocText(
                            text = channel.name,
                            modifier = Modifier
                                .padding(start = 8.scaledDp(), top = 7.scaledDp())
                                .width(150.scaledDp()),
                            color = Color.Black,
                            fontSize = 16.scaledSp(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The intro is a single line. Its top of 32 plus its line height of 20
                        // ends at 52, which leaves room before the date at 59, at the default font
                        // scale.
                        VocText(
                            text = channel.intro,
                            modifier = Modifier
                                .padding(start = 8.scaledDp(), top = 32.scaledDp(), end = 8.scaledDp()),
                            color = hexColor("#727272"),
                            fontSize = 13.scaledSp(),
                            lineHeight = 20.scaledSp(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The !! makes composition throw if formatTime returns null for this
                        // channel's lastTime, so it must always yield a string.
                        VocText(
                            text = DateUtil.formatTime(channel.lastTime)!!,
                            modifier = Modifier
                                .padding(start = 8.scaledDp(), top = 59.scaledDp()),
                            color = hexColor("#999999"),
                            fontSize = 11.scaledSp(),
                            lineHeight = 14.scaledSp()
                        )
                        // The issue count is aligned to the top-right of the text area and draws
                        // over the other texts if they reach that corner.
                        VocText(
                            text = "第${channel.total}期",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 4.scaledDp(), end = 7.scaledDp()),
                            color = hexColor("#999999"),
                            fontSize = 9.scaledSp(),
                            lineHeight = 12.scaledSp()
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the floating one-click broadcast button pinned to the bottom. It plays everything from
 * getBroadcastList.
 */
@Composable
fun renderOneClickBroadcast(
    modifier: Modifier,
    audioModel: MediaAudioComposeModel,
) {
    // The button shows only when the player reports it is not showing. If audioPlayerService is
    // null, the check is null == false, which is false, so the button stays hidden then too.
    if (SPIInstance.audioPlayerService?.isPlayerShowing()?.value == false) {
        // Padding comes before width, height and clickable. The 15dp around the 94 by 28dp button
        // therefore lifts it off the screen's bottom edge and does not respond to taps.
        Box(
            modifier = modifier
                .padding(15.scaledDp())
                .width(94.scaledDp())
                .height(28.scaledDp())
                .clickable {
                    // An empty broadcast list gives a toast instead of starting playback.
                    if (audioModel.getBroadcastList().isNotEmpty()) {
                        // getBroadcastList is called twice, once for the check and once here, so
                        // both calls need to return the same non-empty list.
                        SPIInstance.audioPlayerService?.playAll(audioModel.getBroadcastList())
                    } else {
                        MyToast.show("当前无可播报内容,请刷新列表后重试")
                    }
                }
        ) {
            // The playlist image fills the whole 94 by 28dp button, and the label is drawn over
            // it.
            VocAsyncImage(
                model = R.mipmap.ic_ai_playlist,
                modifier = Modifier.fillMaxSize()
            )
            // The label starts 29dp from the left and is vertically centred, which leaves the left
            // part of the background image uncovered.
            VocText(
                text = "一键播报",
                modifier = Modifier
                    .padding(start = 29.scaledDp())
                    .align(Alignment.CenterStart),
                color = Color.White,
                fontSize = 13.scaledSp()
            )

        }
    }
}

/***
 * 加载播放的动画
 */
@Composable
fun renderPlayLottie(modifier: Modifier) {
    // The animation is loaded from the app's assets. The composition is null until loading
    // finishes, so nothing draws at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("audio_playing.json"))
    // isPlaying is fixed to true and the animation loops forever. Callers compose this only while
    // their item is playing, so leaving composition is what stops it.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda so the per-frame value is read at draw time, instead of
    // recomposing the caller every frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}
