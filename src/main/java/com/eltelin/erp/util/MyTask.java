/*
 * Runs a callback cycle over a fixed JSON string held in fallbackJson. execute calls onStart,
 * parses the text with the Type given to the constructor, and passes the parsed body to onSuccess.
 * Response, Header and Body model the header-and-body shape of that JSON. main builds the Type as
 * a TypeToken for Response<Body>. onError is never called here.
 */
package com.eltelin.erp.util;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyTask<T>{
	private MyTaskCallback<T> callback;
	private final Type type;
	public final String fallbackJson = "{\"body\":{\"error\":\"eeee\",\"isCustom\":\"False\"},\"header\":{\"responseCode\":\"0000\",\"responseMessage\":\"\ufffd\u0279\ufffd\"}}"; 
	public MyTask(MyTaskCallback<T> callback,Type type) {
		this.callback=callback;
		this.type=type;
	}
	
	public void execute(){
		dispatchResult();
	}
	
	@SuppressWarnings("serial")
	protected void dispatchResult(){
		if (callback!=null) {
			callback.onStart();
		}
		Gson parser=new Gson();
		// These lines only print type information. Parsing relies on the constructor's type
		// because T is erased at runtime, so this TypeToken can record only the type variable.
		Class<? super Response<T>> rawType=new TypeToken<Response<T>>(){}.getRawType();
		System.out.println(type);
		System.out.println(rawType);
		System.out.println(new TypeToken<Response<T>>(){}.getType());
		// type must describe Response<T>, such as TypeToken<Response<Body>>, for body to hold a T;
		// a JSON error throws JsonSyntaxException out of execute after onStart has already run.
		T body=parser.<Response<T>>fromJson(fallbackJson, type).body;
		if (callback!=null) {
			callback.onSuccess(body);
		}
	}
	

	// 处理回调函数
	public static interface MyTaskCallback<T> {
		public void onSuccess(T result);
		public void onStart();
		public void onError(String errorMsg);
	}
	
	public static void main(String[] args) {
		MyTaskCallback<Body> callback=new MyTaskCallback<MyTask.Body>() {
			@Override
			public void onSuccess(Body result) {
				System.out.println(result);
			}
			@Override
			public void onStart() {
				
			}
			@Override
			public void onError(String errorMsg) {
				
			}
		};
		
		Type type=new TypeToken<Response<Body>>(){}.getType();
		new MyTask<Body>(callback,type).execute();
	}
	
	public static class Response<T>{
		@Expose
		public Header header;
		@Expose
		public T body;
	}
	
	public static class Header{
		public Header() {
		}
		@Expose
		public String responseCode;
		@Expose
		public String responseMessage;
	}
	
	public static class Body {
		@Expose
		public String error;
		@Expose
		public String isCustom;

		@Override
		public String toString() {
			return "Body [error=" + error + ", isCustom=" + isCustom + "]";
		}
	}
		
}
