package com.voc.xhn.social_sdk_library;

/** The data-binding mapper of this module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
