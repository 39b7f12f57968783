/*
 * Entries of data.modules go through Module's type adapter, so unknown types leave null entries.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import java.util.List;

/** One page of a news list as the back end answers it: its modules. */
public class XhnRmtPageNewsListBean {
    public Data data;

    /** The page's content. */
    public static class Data {
        public List<Module> modules;
    }
}
