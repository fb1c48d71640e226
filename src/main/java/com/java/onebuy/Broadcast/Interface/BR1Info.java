/*
 * Declares no members beyond those inherited from BaseInfo.
 */
package com.java.onebuy.Broadcast.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;

public interface BR1Info extends BaseInfo {

}
