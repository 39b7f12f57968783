package com.evnedor.wxhn.newslist.home.views.defaultmodule

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** A default module, which carries no content. */
class DefaultModuleComposableModel : BaseViewModel()
