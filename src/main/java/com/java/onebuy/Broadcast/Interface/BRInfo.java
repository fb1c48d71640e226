/*
 * View contract whose notifyStrData receives the array BRPresenterImpl builds from a payload.
 */
package com.java.onebuy.Broadcast.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BRInfo  extends BaseInfo {
    void notifyStrData(String[] data);
}
