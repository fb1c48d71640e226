// Stand-in for the danmuku library's OnDanMuTouchCallBackListener (com.anbetter.danmuku), written
// from this app's calls: told when a touchable comment is tapped.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    void callBack(DanMuModel danMuView);
}
