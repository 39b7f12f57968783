package cn.com.elrotor.mobile.zhengwu;

/** The data-binding mapper of this module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
