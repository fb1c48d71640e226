// Stand-in for the danmuku library's IDanMuParent (com.anbetter.danmuku), written from this app's
// calls: a view that shows flying comments.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

public interface IDanMuParent {
    void add(DanMuModel danMuView);

    void clear();

    void release();
}
