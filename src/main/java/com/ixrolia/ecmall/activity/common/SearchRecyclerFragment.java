/*
 * Base for search result lists that take their query from fragment arguments: a Parceler-wrapped
 * map of query parameters under KEY_1 and an ordering flag under KEY_3, which defaults to false.
 * Subclasses re-run the query through orderQuery.
 */
package com.ixrolia.ecmall.activity.common;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.ixrolia.ecmall.R;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public abstract class SearchRecyclerFragment extends BaseRecyclerFragment {
  protected boolean mDesc = true;
  /**
   * Maps the mDesc flag to a sort keyword, for example true gives "desc".
   */
  protected Map<Boolean, String> mOrderMap =
      new HashMap<Boolean, String>() {{
        put(true, "desc");
        put(false, "asc");
      }};
  protected Map<String, String> map;
  private boolean allowOrder;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments to be set on the fragment before onCreate runs.
    Parcelable parcel = getArguments().getParcelable("KEY_1");
    map = Parcels.unwrap(parcel);
    allowOrder = getArguments().getBoolean("KEY_3", false);
  }

  public abstract void orderQuery(boolean desc);

  public boolean isAllowOrder() {
    return allowOrder;
  }

  @Override protected int getContentView() {
    return R.layout.base_refresh_layout;
  }
}
