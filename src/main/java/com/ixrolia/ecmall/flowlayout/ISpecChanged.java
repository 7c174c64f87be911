package com.ixrolia.ecmall.flowlayout;

/**
 * Told by ProductAdapter when the user picks an option of a spec group: the option's text, its
 * group, the chosen options joined with "-", whether every group has a choice, and the position
 * ProductAdapter passes.
 */
public interface ISpecChanged {

    void onSpecChanged(String des, int specPos, String specs, boolean allSelected, int position);
}
