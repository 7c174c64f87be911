/*
 * Flow-layout data item that pairs a title with its list of Des entries.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import com.ixrolia.ecmall.flowlayout.BaseData;

import java.util.List;

public class TeamData extends BaseData<Des> {
    public TeamData(String title,
                    List<Des> subTitle) {
      super(title,subTitle);
    }
}
