package com.evnedor.wxhn.newslist.home.views.benshipin

import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel

/** The core-news card of this flavor (the hot list), with the rows of the core-news card. */
class BenReBangViewModel : GcdtViewModel()
