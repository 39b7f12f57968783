package com.evnedor.wxhn.gaodemap;

/** The data-binding mapper of this module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
