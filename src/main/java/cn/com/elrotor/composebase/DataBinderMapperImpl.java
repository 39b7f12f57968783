package cn.com.elrotor.composebase;

/** The data-binding mapper of this module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
