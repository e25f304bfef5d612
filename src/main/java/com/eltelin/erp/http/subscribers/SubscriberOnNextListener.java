/*
 * Callback pair that receives either the parsed data or error text.
 */
package com.eltelin.erp.http.subscribers;

/**
 * 获取数据的回调接口
 */
public interface SubscriberOnNextListener<T> {
	void onNext(T t);
	void onError(String errMsg);
}
