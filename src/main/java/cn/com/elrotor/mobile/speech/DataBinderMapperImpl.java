package cn.com.elrotor.mobile.speech;

/** The data-binding mapper of this module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
