package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel

/** The JingXuan card in vertical pictures. */
class JingXuanVerticalViewModel : JingXuanViewModel()
