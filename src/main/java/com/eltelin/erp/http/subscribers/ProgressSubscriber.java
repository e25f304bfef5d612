/*
 * Wraps an Rx request subscriber around a progress dialog and an encrypted JSON reply. onStart
 * captures the method and parameters that MyApplication recorded last and shows the dialog. onNext
 * decrypts the payload, parses it into an HttpResult of the given Type, and routes it by errno to
 * the SubscriberOnNextListener. onError turns exceptions into user messages. An errno of -1 starts
 * a token refresh guarded by the preference flag isfreshtoken; after it, the captured request is
 * resent with the new token, or the session is cleared and a re-login dialog activity opens.
 */
package com.eltelin.erp.http.subscribers;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltelin.erp.MyApplication;
import com.eltelin.erp.dialog.NetWorkActicityDialog;
import com.eltelin.erp.entity.HttpResult;
import com.eltelin.erp.entity.Token;
import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.progress.ProgressCancelListener;
import com.eltelin.erp.progress.ProgressDialogHandler;
import com.eltelin.erp.util.AesUtils;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.URLs;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
	private SubscriberOnNextListener listener;
	private ProgressDialogHandler dialogHandler;
	private Context context;
	private Type type;//用户获取json返回参数的类型
	private String method;//本次请求的方法和参数，token过期刷新后重发
	private JsonBuilder params;

	/**
	 * The constructors differ only in which ProgressDialogHandler overload they build; each passes
	 * this subscriber to the handler as its cancel listener.
	 */
	public ProgressSubscriber(SubscriberOnNextListener listener, Context context,Type type) {
		this.listener = listener;
		this.context = context;
		this.type = type;
		dialogHandler = new ProgressDialogHandler(context, this);
	}
	public ProgressSubscriber(SubscriberOnNextListener listener, Context context,boolean cancelable,boolean iscontainsEmoji,Type type) {
		this.listener = listener;
		this.context = context;
		this.type = type;
		dialogHandler = new ProgressDialogHandler(context, this,cancelable,iscontainsEmoji);
	}
	public ProgressSubscriber(SubscriberOnNextListener listener, Context context,boolean cancelable,Type type) {
		this.listener = listener;
		this.context = context;
		this.type = type;
		dialogHandler = new ProgressDialogHandler(context, this,cancelable);
	}

	private void showProgress() {
		if (dialogHandler != null) {
			dialogHandler.obtainMessage(1).sendToTarget();
		}
	}

	/**
	 * The handler is nulled after posting, so a later call, such as onCompleted after onError,
	 * posts nothing more, and showProgress then does nothing either.
	 */
	private void dismissProgress() {
		if (dialogHandler != null) {
			dialogHandler.obtainMessage(2).sendToTarget();
			dialogHandler=null;
		}
	}

	//请求开始之前调用
	@Override
	public void onStart() {
		method = MyApplication.getInstance().getLastMethod();//postJson刚记下的即本次请求
		// The captured method and params are what retryRequest resends after a successful refresh.
		params = MyApplication.getInstance().getLastParams();
		showProgress();
	}

	//请求结束的时候调用
	@Override
	public void onCompleted() {
		dismissProgress();
	}

	//请求出现错误的时候调用
	@Override
	public void onError(Throwable e) {
		// Timeouts and refused connections share one network message; any other Throwable gets the
		// generic retry message.
		if (e instanceof SocketTimeoutException) {
			listener.onError("网络中断，请检查您的网络状态");
		} else if (e instanceof ConnectException) {
			listener.onError("网络中断，请检查您的网络状态");
		} else {
			listener.onError("获取网络数据失败,请重试");
		}
		dismissProgress();
	}

	//请求正常的返回结果
	@Override
	public void onNext(T t) {
		// The emitted item's toString is the encrypted body; it is decrypted and then parsed with
		// the Type given at construction, for example HttpResult<Token> for the refresh call.
		String json = AesUtils.decrypt(t.toString());
		//API相应的数据解析
		HttpResult result = new Gson().fromJson(json, type);
		// An errno of 1 passes getData to the listener and 0 passes getErrmsg; any other value
		// except -1 is ignored, and so are 1 and 0 when the listener is null.
		if (result.getErrno() == 1 && listener != null) {
			listener.onNext(result.getData());
		} else if (result.getErrno() == 0 && listener != null) {
			listener.onError(result.getErrmsg());
		}else if(result.getErrno() == -1){ //说明token过期了，需要用freshtoken去刷新了
			// The flag defaults to true when unset, so a refresh starts only once the flag has
			// been stored as false; setting it to true first makes later -1 replies skip
			// refreshing until a refresh callback resets it.
			Boolean isfreshtoken = (Boolean) SharedPreferencesUtils.get(context,"isfreshtoken",true);
			if(!isfreshtoken){
				SharedPreferencesUtils.put(context,"isfreshtoken",true);
				refreshToken();
			}
		}
	}

	void refreshToken() {
		// With no stored refresh token the session ends here: the login flags and phone are
		// cleared, the JPush alias and tags are emptied, and a dialog activity asks the user to
		// log in again.
		String freshtoken = SharedPreferencesUtils.get(context,"freshtoken","").toString();
		if(StringUtils.isEmpty(freshtoken)){
			SharedPreferencesUtils.put(context,"isfreshtoken",false);
			SharedPreferencesUtils.put(context,"isLogin",false);
			SharedPreferencesUtils.put(context,"user_phone","");
			JPushInterface.setAlias(context, "", null);
			LinkedHashSet<String> objects = new LinkedHashSet<>();
			JPushInterface.setTags(context, objects, null);
			Intent intent = new Intent(context, NetWorkActicityDialog.class);
			intent.putExtra("content","登录失效,请重新登录");
			context.startActivity(intent);
		}else{
			// 使用freshtoken请求新的token
			JsonBuilder json = MyApplication.getInstance().getBaseParams();
			json.put("freshtoken", freshtoken);// fresh token
			HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<Token>() {
				@Override
				public void onNext(Token token) {
					// The flag is reset first so that, whatever the outcome, a later -1 can start
					// another refresh.
					SharedPreferencesUtils.put(context,"isfreshtoken",false);
					if(token == null || StringUtils.isEmpty(token.getToken())){
						SharedPreferencesUtils.put(context,"isfreshtoken",false);
						SharedPreferencesUtils.put(context,"isLogin",false);
						SharedPreferencesUtils.put(context,"user_phone","");
						JPushInterface.setAlias(context, "", null);
						LinkedHashSet<String> objects = new LinkedHashSet<>();
						JPushInterface.setTags(context, objects, null);
						Intent intent = new Intent(context, NetWorkActicityDialog.class);
						intent.putExtra("content","登录失效,请重新登录");
						context.startActivity(intent);
					}else {
						// Both tokens are replaced before the retry, because retryRequest reads
						// the token back from preferences.
						SharedPreferencesUtils.put(context,"token",token.getToken());
						SharedPreferencesUtils.put(context,"freshtoken",token.getFreshtoken());
						retryRequest();
					}
				}
				@Override
				public void onError(String error) {
					// A failed refresh ends the session the same way as a missing refresh token.
					SharedPreferencesUtils.put(context,"isfreshtoken",false);
					SharedPreferencesUtils.put(context,"isLogin",false);
					SharedPreferencesUtils.put(context,"user_phone","");
					JPushInterface.setAlias(context, "", null);
					LinkedHashSet<String> objects = new LinkedHashSet<>();
					JPushInterface.setTags(context, objects, null);
					Intent intent = new Intent(context, NetWorkActicityDialog.class);
					intent.putExtra("content","登录失效,请重新登录");
					context.startActivity(intent);
				}
			},context,false,new TypeToken<HttpResult<Token>>(){}.getType()), URLs.REFRESH_TOKEN, json);
		}
	}

	void retryRequest() {
		// This reuses the parameter object captured in onStart and changes only its token entry;
		// the resend keeps the original listener and Type, so the caller gets the retried result
		// as if from the first request.
		JsonBuilder lastMethodJson = params;
		String token = (String) SharedPreferencesUtils.get(context,"token","");
		lastMethodJson.put("token", token);// 更新token,refreshtoken不要更新
		HttpMethods.getInstance().postJson(new ProgressSubscriber(listener, context,type), method, lastMethodJson);
	}

	/**
	 * 取消ProgressDialog时的回调，目前不取消订阅
	 */
	@Override
	public void cancel() {
		if (!this.isUnsubscribed()) {

		}
	}
}
