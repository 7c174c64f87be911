/*
 * Empty marker event posted on EventBus after a consultation is added.
 */
package com.ixrolia.ecmall.activity.refund;

public class AddConsultSuccess {
}
