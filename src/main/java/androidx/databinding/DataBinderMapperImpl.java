/*
 * Registers the app module's mapper with the merged data-binding mapper, which then answers
 * binding lookups through it.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, as the data-binding compiler generates it: the app
 * module's mapper and, through its dependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evnedor.wxhn.activity.DataBinderMapperImpl());
    }
}
