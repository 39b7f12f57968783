/*
 * Hosts a full-screen, vertically swiped video feed. onCreate parses the launch parameters from a
 * JSON intent extra and, in XhnRmt mode, creates a VideoPlayerViewModel whose results reach
 * innerListener. ComposableContent stacks a black VerticalPager under a back-button bar. The
 * pager's pages come from viewModel.dataList of the activity-scoped
 * RecommendedVideoXhnRmtComposeModel, read through getVideoAt. innerListener appends later video
 * items to that list, which adds pages, and a size-keyed effect asks for more while one item or
 * none is loaded. The shared VideoDetailPlayer instance is released when the activity is
 * destroyed.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.BackPressHandler
import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.composables.NoRippleTheme
import cn.com.elrotor.composebase.composables.VisibilityComposable
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.getStatusBarHeight
import cn.com.elrotor.composebase.composables.vocbottomsheet.BottomSheet
import cn.com.elrotor.composebase.composables.vocbottomsheet.BottomSheetValue
import cn.com.elrotor.composebase.composables.vocbottomsheet.PeekHeight
import cn.com.elrotor.composebase.composables.vocbottomsheet.rememberBottomSheetState
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.mediacompose.home.mediaHomeTopPadding
import cn.com.elrotor.mobile.xhnmedia.video.model.RecommendedVideoXhnRmtComposeModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.VideoPlayerHomeComposableV1
import cn.com.elrotor.mobile.xhnmedia.videoplay.VideoPlayerViewModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoDetailPlayer
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerCoreComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomeCoverComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerHomePureComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerPrepareComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose.VideoPlayerScrollableCompose
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.VideoCollectionModelForXhnRmt
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.recommendedVideos.RecommendedVideoData
import kotlin.math.roundToInt

/**
 * Full-screen vertical video feed. The first page of results is filled into viewModel.dataList by
 * RecommendedVideoXhnRmtComposeModel itself; no model registers this activity, so its own
 * IBaseModelListener methods are not called. Later pages arrive through innerListener, which is
 * only wired to playerViewModel.
 */
class VideoDetailFullScreenActivityComposeV1 : BaseComposeActivity(),IBaseModelListener<List<BaseViewModel>> {
    /**
     * Filled by loadIntentParams from onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoDetailParams: BenVideoDetailParams
    /**
     * Parsed with Integer.parseInt, so a page value that is not a plain integer throws
     * NumberFormatException during onCreate.
     */
    private var page = 0
    private var currentIndex = -1
    /**
     * Id of the video the screen was opened with; the non-XhnRmt branch of onLoadFinish skips any
     * result with this news_id so it is not listed twice.
     */
    private var currentVideoId = ""
    /**
     * Collects video items from innerListener and from this class's own onLoadFinish; the pager
     * does not read it and shows viewModel.dataList instead.
     */
    private val videoList = ArrayList<BaseViewModel>()
    /**
     * Stays null outside XhnRmt mode, which turns every playerViewModel?.refresh() call into a
     * no-op.
     */
    private var playerViewModel: VideoPlayerViewModel? = null
    private var loading: Boolean = false
    /**
     * Set to true once a result page is empty or shorter than PAGE_SIZE; no code here sets it back
     * to false.
     */
    private var noMoreData: Boolean = false
    /**
     * Assigned on every composition of VideoDetailViewV1 or VideoDetailView; getVideoAt and
     * innerListener read it, so they need one of those to have composed first.
     */
    internal lateinit var viewModel: RecommendedVideoXhnRmtComposeModel
    /**
     * Passed to VideoPlayerViewModel in loadIntentParams, so results from that model land here and
     * not in the activity's own listener methods.
     */
    private val innerListener = object : IBaseModelListener<List<BaseViewModel>> {
        // Keeps only VideoViewModel entries and appends each to both videoList and
        // viewModel.dataList; growing dataList adds pager pages, because the pager reads its page
        // count from dataList.size.
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            data: List<BaseViewModel>?,
            vararg pageResult: PagingResult
        ) {
            // A null list changes neither list nor noMoreData; only loading is reset below.
            data?.let {
                if (data.isNotEmpty()) {
                    for (newsItem in data) {
                        if (newsItem is VideoViewModel) {
                            videoList.add(newsItem)
                            // The pager reads this list, so the new video becomes swipeable
                            // without a reload.
                            viewModel.dataList.add(newsItem)
                        }
                    }
                    // The size check counts every returned item, including ones skipped above
                    // because they were not VideoViewModel.
                    if (data.size < MvvmBaseComposableModel.PAGE_SIZE) {
                        noMoreData = true;
                    }
                } else {
                    // An empty, non-null page also marks the end of the data.
                    noMoreData = true;
                }
            }
            // Reset for success, empty and null results alike.
            loading = false;
        }

        // Only clears loading: unlike the activity's onLoadFail, it shows no toast and asks for no
        // new load.
        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            errorBean: VocBaseResponse?,
            vararg pageResult: PagingResult
        ) {
            loading = false
        }
    }

    /**
     * Looks up the collection that a video belongs to and writes the id and title into the two
     * states that VideoComposable reads. A non-empty id adds the 35 scaledDp bottom padding and
     * shows the collection row.
     */
    fun checkVideoCollection(
        newsId: String,
        collectionId: MutableState<String>,
        collectionTitle: MutableState<String>,
    ) {
        // Outside XhnRmt mode nothing is requested, so both states keep whatever values they
        // already hold.
        if (ComposeBaseApplication.isXhnRmt) {
            VideoCollectionModelForXhnRmt(object : IBaseModelListener<String> {
                override fun onLoadFinish(
                    model: MvvmBaseModel<*, *>?,
                    data: String?, vararg pageResult: PagingResult
                ) {
                    // A null result becomes an empty id, which hides the collection row.
                    collectionId.value = data ?: ""
                    // The title comes from the model object through a safe cast; a different model
                    // type or a null title yields an empty string.
                    collectionTitle.value = (model as? VideoCollectionModelForXhnRmt)?.collectionTitle.orEmpty()
                }

                override fun onLoadFail(
                    model: MvvmBaseModel<*, *>?,
                    errorBean: VocBaseResponse?,
                    vararg pageResult: PagingResult
                ) {
                    // A failed lookup hides the row too, so no earlier video's collection stays.
                    collectionId.value = ""
                    collectionTitle.value = ""
                }
            }, newsId, "").load()
        }
    }

    /**
     * Box children draw in order, so ActionBar comes after Content and its back button sits above
     * the video pager.
     */
    @Composable
    override fun ComposableContent() {
        ImmerseComposable(false, true, cn.com.elrotor.composebase.R.color.white) {
            Box {
                Content()
                ActionBar()
            }
        }
    }

    /**
     * Must run before anything reads videoDetailParams, page or currentVideoId; onCreate calls it
     * right after super.onCreate.
     */
    fun loadIntentParams() {
        videoDetailParams = GsonUtils.fromJsonWithExclude(
            intent.getStringExtra("benVideoParams"),
            BenVideoDetailParams::class.java
        )
        page = Integer.parseInt(videoDetailParams.page)
        currentVideoId = videoDetailParams.videoId
        if (ComposeBaseApplication.isXhnRmt) {
            // Only XhnRmt mode gets a player view model, and its results go to innerListener.
            playerViewModel = VideoPlayerViewModel(innerListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentParams()
    }

    /**
     * VideoDetailPlayer is obtained through getInstance(), so this releases the shared player
     * instance and not a copy owned by this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoDetailPlayer.getInstance().release()

    }

    /**
     * Receives result pages for this activity. In XhnRmt mode it keeps at most one
     * RecommendedVideoData video, and only while videoList is still empty, so a list already
     * filled by innerListener gets nothing. Otherwise it appends every VideoViewModel except the
     * opened video. Both branches write to videoList, not to viewModel.dataList.
     */
    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<BaseViewModel>?,
        vararg pageResult: PagingResult
    ) {
        data?.let {
            if (data.isNotEmpty()) {
                for (newsItem in data) {
                    if (ComposeBaseApplication.isXhnRmt) {
                        // only the first recommended video is put at the head of the list
                        if (newsItem is RecommendedVideoData && newsItem.videoItem is VideoViewModel && videoList.isEmpty()) {
                            // Index 0 places this video ahead of any items added later.
                            videoList.add(0, newsItem.videoItem as VideoViewModel)
                        }
                    } else {
                        // TextUtils.equals compares the two ids and treats two null values as
                        // equal.
                        if (newsItem is VideoViewModel && !TextUtils.equals(
                                newsItem.news_id,
                                currentVideoId
                            )
                        ) {
                            videoList.add(newsItem)
                        }
                    }
                }
                // A page shorter than PAGE_SIZE is treated as the last page; as in innerListener,
                // the count uses all returned items.
                if (data.size < MvvmBaseComposableModel.PAGE_SIZE) {
                    noMoreData = true
                }
            } else {
                noMoreData = true
            }
        }
        loading = false
        // Runs after success, empty and null results alike, and is null-safe for non-XhnRmt mode.
        playerViewModel?.refresh()
    }

    /**
     * Shows the server message as a toast, then still refreshes the player view model as
     * onLoadFinish does.
     */
    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        errorBean: VocBaseResponse?,
        vararg pageResult: PagingResult
    ) {
        loading = false
        MyToast.show(errorBean?.message)
        playerViewModel?.refresh()
    }

    /**
     * Draws only a back arrow under the status bar. getStatusBarHeight is treated as pixels and
     * divided by density: for example, 75 px at density 2.75 gives 27.27, which rounds to 27 dp of
     * top padding.
     */
    @Composable
    override fun ActionBar() {
        // Called directly in composition, so it runs again on every recomposition and lets content
        // draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows((LocalContext.current as Activity).window, false)
        val density = LocalContext.current.resources.displayMetrics.density

        // The bar is 41 scaledDp tall with 13 scaledDp side insets, placed below the status-bar
        // padding.
        Box(
            modifier = Modifier
                .padding(
                    top = (getStatusBarHeight(LocalContext.current) / density).roundToInt().dp
                )
                .height(41.scaledDp)
                .padding(
                    start = 13.scaledDp, end = 13.scaledDp
                ), contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .height(41.scaledDp)
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                val backImage = painterResource(id = cn.com.elrotor.composebase.R.mipmap.icon_back_white)
                // The 23 scaledDp icon closes the activity, and onDestroy then releases the shared
                // player.
                Image(modifier = Modifier
                    .height(23.scaledDp)
                    .width(23.scaledDp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        finish()
                    },
                    painter = backImage,
                    contentDescription = "back_btn",
                    contentScale = ContentScale.Inside
                )
            }
        }

    }

    /**
     * Only VideoDetailViewV1 is shown here; VideoDetailView is not called from this activity's
     * shown code.
     */
    @Composable
    override fun Content() {
        VideoDetailViewV1()
    }


    /**
     * Maps a pager index to a video by wrapping it with modulo: with 3 items, index 4 reads item
     * 1. A BigPictureViewModel is unwrapped to its innerViewModel. Any other item type makes a
     * cast throw ClassCastException, and an empty list makes the modulo throw ArithmeticException.
     * The pager has no pages when the list is empty, so it does not hit that case.
     */
    internal fun getVideoAt(i: Int): VideoViewModel =
        if (viewModel.dataList[i % viewModel.dataList.size] is BigPictureViewModel) {
            (viewModel.dataList[i % viewModel.dataList.size] as BigPictureViewModel).innerViewModel as VideoViewModel
        } else {
            viewModel.dataList[i % viewModel.dataList.size] as VideoViewModel
        }


    /**
     * Builds the pager used as this activity's content. Each page gets a
     * VideoPlayerHomeComposableV1 with the cover flag and the PlayerView holder that all pages
     * share, plus whether that page is the current one.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun VideoDetailViewV1() {
        // ViewModelProvider on the activity returns the same instance across recompositions and
        // configuration changes, so the list survives them.
        viewModel = ViewModelProvider(LocalContext.current as ViewModelStoreOwner).get(
            RecommendedVideoXhnRmtComposeModel::class.java)
        // 是否显示视频封面
        val isShowCover = remember { mutableStateOf(true) }
        // The lambda is re-read by the pager, so pages appear as dataList grows.
        val pagerState = rememberPagerState {
            viewModel.dataList.size
        }
        // One holder shared by every page, not a separate one per page.
        val playerView = remember { mutableStateOf<PlayerView?>(null) }
        val coroutineScope = rememberCoroutineScope()
        //上下滑动状态
        val isDragging = remember {
            mutableStateOf(false)
        }
        // Starts as true but is overwritten by the size effect below on the first composition.
        val userScrollEnabled = remember {
            mutableStateOf(true)
        }

        NoRippleTheme {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .padding(top = mediaHomeTopPadding())
            ) {
                // Both the retry action and the refresh action of the tips view reload the same
                // view model.
                TipsComposable(viewModel.viewStatus, { viewModel.refresh() }, { viewModel.refresh() }) {
                    //播放界面
                    VerticalPager(
                        state = pagerState,
                        userScrollEnabled = userScrollEnabled.value
                    ) { page ->
                        VideoPlayerHomeComposableV1(
                            getVideoAt(page), isShowCover, page == pagerState.currentPage,
                            ScrollToNextPageAction(pagerState, this@VideoDetailFullScreenActivityComposeV1, coroutineScope), playerView
                        )
                    }
                }
            }
        }
        // Restarts whenever the settled page changes, and cancels the previous run if it is still
        // going.
        LaunchedEffect(key1 = pagerState.currentPage) {
            runVideoDetailViewV1Effect()
        }
        // Requests more data while scrolling is off, then allows swiping only when more than one
        // item exists. Trace: size 0 sets scrolling off; size 1 refreshes and keeps it off; size 5
        // refreshes once more and turns it on; size 10 finds it on and does not refresh.
        LaunchedEffect(key1 = viewModel.dataList.size) {
            if (playerViewModel != null && !userScrollEnabled.value) {
                playerViewModel!!.refresh()
            }
            userScrollEnabled.value = viewModel.dataList.size > 1
        }
    }

    /**
     * A richer page variant with collection lookup, a playback-speed state, a bottom sheet and
     * lifecycle handling. The states declared here are shared by every page that it renders.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun VideoDetailView(content: @Composable () -> Unit) {
        viewModel = ViewModelProvider(LocalContext.current as ViewModelStoreOwner).get(
            RecommendedVideoXhnRmtComposeModel::class.java)
        var userScrollEnabled by remember { mutableStateOf(true) }
        val pagerState = rememberPagerState {
            viewModel.dataList.size
        }
        // A plain local, not remembered. Each page lambda reassigns it before its own use.
        var currentItem: VideoViewModel? = null

        // While true, the bottom sheet is shown and the pure player controls are left out.
        val isShowDialog: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }
        //上下滑动状态
        var isDragging = remember {
            mutableStateOf(false)
        }
        // 是否显示视频封面
        var isShowCover = remember {
            mutableStateOf(true)
        }
        // 合集数据相关动态隐藏 显示操作
        var collectionId = remember { mutableStateOf("") }
        var collectionTitle = remember { mutableStateOf("") }
        // Starts at normal speed, 1f, and is handed to the pure controls composable.
        var speed = remember { mutableFloatStateOf(1f) }
        var offset = remember { mutableFloatStateOf(0f) }


        // With an empty list only the effects below run, so no pager is created.
        if (viewModel.dataList.isNotEmpty()) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)) {
                //播放界面
                VerticalPager(
                    state = pagerState,
                    userScrollEnabled = userScrollEnabled
                ) { page ->
                    if (viewModel.dataList[page % viewModel.dataList.size] is VideoViewModel
                        || viewModel.dataList[page % viewModel.dataList.size] is BigPictureViewModel
                    ) {
                        // Picture items are unwrapped to their inner video, as in getVideoAt.
                        currentItem = if (viewModel.dataList[page % viewModel.dataList.size] is BigPictureViewModel) {
                            (viewModel.dataList[page % viewModel.dataList.size] as BigPictureViewModel).innerViewModel as VideoViewModel
                        } else {
                            viewModel.dataList[page % viewModel.dataList.size] as VideoViewModel
                        }
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // 渲染视频主题
                            VideoComposable(currentItem!!, pagerState, page,
                                isShowDialog, speed, isDragging, isShowCover, collectionId, collectionTitle, offset)
                            // Bottom overlay that shows the scrollable overlay only while the
                            // cover is visible.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.Transparent)
                                    .align(Alignment.BottomCenter)
                            ) {
                                if (isShowCover.value) {
                                    val video = currentItem
                                    if (video != null) {
                                        VideoPlayerScrollableCompose(video, isDragging, offset, collectionId, 1)
                                    }
                                }
                            }
                        }
                    }
                }

                // The sheet opens expanded at 140 scaledDp with a peek of 0.75; tapping its
                // content hides the dialog, restores the cover and re-enables swiping.
                if (isShowDialog.value) {
                    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
                    BottomSheet(
                        state = bottomSheetState,
                        Modifier.height(140.scaledDp),
                        peekHeight = PeekHeight.Fraction(0.75f),
                        backgroundColor = Color.White,
                        dragHandle = {}
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    isShowDialog.value = false
                                    isShowCover.value = true
                                    userScrollEnabled = true
                                }
                        )
                    }
                    // When the sheet is dragged out of the expanded state, the dialog closes and
                    // the cover returns; this path leaves userScrollEnabled unchanged.
                    LaunchedEffect(key1 = bottomSheetState.isExpanded) {
                        if (!bottomSheetState.isExpanded) {
                            isShowDialog.value = false
                            isShowCover.value = true
                        }
                    }
                }
            }
        }
        LaunchedEffect(key1 = speed.floatValue) {
        }
        // The check is == true, so a null full-screen value counts as not full screen; only in
        // full screen does back release the player.
        if (VideoDetailPlayer.getInstance().isFullScreen.value == true) {
            BackPressHandler {
                VideoDetailPlayer.getInstance().release()
            }
        }
        // Same size rule as in VideoDetailViewV1: refresh while swiping is off, then allow it only
        // for more than one item.
        LaunchedEffect(key1 = viewModel.dataList.size) {
            if (playerViewModel != null && !userScrollEnabled) {
                playerViewModel!!.refresh()
            }
            userScrollEnabled = viewModel.dataList.size > 1
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so the effect is disposed and rebuilt if the owner
        // changes.
        DisposableEffect(lifecycleOwner, effect = VideoDetailViewLifecycleEffect(lifecycleOwner))
        val reportStatistics = VideoDetailViewReportStatistics(LocalContext.current)
        // The block stops the player first and then reports statistics.
        VisibilityComposable("VideoHomePlayer") {
            VideoDetailViewStopPlayer()
            reportStatistics()
        }
    }

    /**
     * Draws nothing when the flag is false. Otherwise it draws a 35 scaledDp row, which matches
     * the bottom padding that VideoComposable reserves.
     */
    @Composable
    fun CollectionViewComposable(isShowCollection: Boolean, collectionTitle:String) {
        if (isShowCollection) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .height(35.scaledDp)
                    .padding(horizontal = 13.scaledDp, vertical = 5.scaledDp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VocAsyncImage(
                    cn.com.elrotor.mobile.xhnmedia.R.mipmap.icon_compilation,
                    modifier = Modifier.size(15.scaledDp, 13.scaledDp),
                    contentScale = ContentScale.Inside
                )
                VocText(
                    text =  "合集",
                    modifier = Modifier
                        .padding(
                            start = 4.scaledDp,
                        ),
                    color = Color.White,
                    fontSize = 12.scaledSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 5.scaledDp)
                        .size(1.dp, 10.scaledDp)
                        .background(Color.White)
                )
                // weight(1f) gives the title all leftover width, so a long title is cut with an
                // ellipsis and the arrow stays at the end.
                VocText(
                    text =  collectionTitle,
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Transparent)
                        .padding(
                            end = 15.scaledDp,
                        ),
                    color = Color.White,
                    fontSize = 12.scaledSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                VocAsyncImage(
                    cn.com.elrotor.mobile.xhnmedia.R.mipmap.icon_arrow_right_celocation,
                    modifier = Modifier.size(5.scaledDp, 9.scaledDp)
                )

            }
        }
    }

    /**
     * Renders one page. The player core and prepare layers sit in a box whose height animates.
     * Above them comes either the cover overlay or the pure controls, with each one's callback
     * switching to the other. A collection row sits at the bottom. The per-page states are
     * remembered inside this call.
     */
    @Composable
    fun VideoComposable(
        item: VideoViewModel,
        pagerState: PagerState,
        pageIndex: Int,
        isShowDialog: MutableState<Boolean>,
        speed: MutableFloatState,
        isDragging: MutableState<Boolean>,
        isShowCover: MutableState<Boolean>,
        collectionId: MutableState<String>,
        collectionTitle: MutableState<String>,
        offset: MutableFloatState,
        ) {
        // Written by the core player and read by the pure controls, which is how the two share
        // progress.
        val playProgress = remember { mutableFloatStateOf(0f) }
        val isShowController = remember { mutableStateOf(true) }
        val isHalfScreen = remember { mutableStateOf(false) }
        // the player shrinks to 40% of the height when switched to half screen
        val heightFraction by animateFloatAsState(
            if (isHalfScreen.value) 0.4f else 1f, label = ""
        )

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // 35 scaledDp are reserved below the player only when a collection id is known,
                // leaving room for the row aligned at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = if (collectionId.value.isNullOrEmpty()) 0.dp else 35.scaledDp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(3.scaledDp))
                    ) {
                        // fillMaxHeight takes the animated fraction, so the switch between 1f and
                        // 0.4f animates the player height.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(heightFraction)
                        ) {
                            VideoPlayerCoreComposable(
                                playProgress,
                                item,
                                pagerState,
                                pageIndex,
                                isHalfScreen,
                                1
                            )
                            VideoPlayerPrepareComposable(item, 1)
                        }
                        // Tapping the cover hides it and shows the pure controls; their callback
                        // brings the cover back.
                        if (isShowCover.value) {
                            VideoPlayerHomeCoverComposable(item, isHalfScreen, isDragging, offset, 1) {
                                isShowCover.value = false
                            }
                        } else {
                            // The pure controls stay hidden while the bottom sheet is open.
                            if (!isShowDialog.value) {
                                VideoPlayerHomePureComposable(playProgress, speed, 1) {
                                    isShowCover.value = true
                                }
                            }
                        }
                    }
                }
                // The collection row needs a known id, no drag in progress and a visible cover;
                // any one failing hides it.
                if (!collectionId.value.isNullOrEmpty() && !isDragging.value && isShowCover.value) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .background(Color.Transparent)
                            .noRippleClickable(VideoComposableOpenVideoDetail(collectionId, item, collectionTitle))
                    ) {
                        CollectionViewComposable(true, collectionTitle.value)
                    }
                }
            }
        }
        // Emitted after the Column, so inside the caller's Box it is drawn over the page. It is
        // active only when this page is the pager's current page.
        VideoPlayerHomeComposableV1(
            item, isShowController, pageIndex == pagerState.currentPage,
            ScrollToNextPageAction(pagerState, this, rememberCoroutineScope())
        )

        // Starts a new collection lookup whenever this page's news_id changes, not on every
        // recomposition.
        LaunchedEffect(key1 = item.news_id) {
            checkVideoCollection(item.news_id, collectionId, collectionTitle)
        }
    }

}
