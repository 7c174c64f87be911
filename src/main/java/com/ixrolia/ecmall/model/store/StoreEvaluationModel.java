/*
 * Groups three ratings, for description, service and speed, as StoreEvaluationItemModel objects.
 */
package com.ixrolia.ecmall.model.store;

public class StoreEvaluationModel {
    public StoreEvaluationItemModel evaluation_desc;
    public StoreEvaluationItemModel evaluation_service;
    public StoreEvaluationItemModel evaluation_speed;
}
