package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Stand-in for the data-binding adapters library's mapper (not served): it has no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
