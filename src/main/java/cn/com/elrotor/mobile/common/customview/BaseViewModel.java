/*
 * Shared fields that every list item carries on top of BaseComposableModel.
 */
package cn.com.elrotor.mobile.common.customview;

import androidx.compose.ui.text.AnnotatedString;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

/** Base of every list item's view model: where it leads, its title, its collection and the JSON it came from. */
public class BaseViewModel extends BaseComposableModel {
    public BaseRouter router;
    public String newsListString;
    /**
     * Transient, so Gson and Java serialization skip the styled title; it has to be rebuilt after
     * an item is read back.
     */
    public transient AnnotatedString composeTitle;
    public StringBuilder titleBuilder = new StringBuilder();
    public String collection_id;
    public String collection_title;
    public String collection_url;
}
