package com.ixrolia.ecmall.model.goods;

/**
 * Reply to removing a goods from the wish list; the screen only needs to know it succeeded.
 */
public class Wish {
}
