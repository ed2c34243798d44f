/*
 * Sends one binary POST of a JceStruct to the server address from GlobalManager and passes the
 * decoded reply to a subclass. The request comes from setData or from an override of prepareData,
 * which run calls first. run then packs the request with ProtocolPackage, picks a carrier proxy
 * from the network type, posts it and unpacks the reply against the same request. Every outcome
 * ends in onFinished or onDataReceiveFailed, except cancellation and a null request, which return
 * without any callback.
 */
package com.tencent.tmassistantbase.network;

import android.text.TextUtils;

import com.a.a.a.JceStruct;
import com.tencent.tmassistantbase.common.GlobalManager;
import com.tencent.tmassistantbase.common.ProtocolPackage;
import com.tencent.tmassistantbase.jce.Response;
import com.tencent.tmassistantbase.util.BaseUtils;
import com.tencent.tmassistantbase.util.NetUtils;
import com.tencent.tmassistantbase.util.TMLog;
import com.tencent.tmassistantbase.util.XLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public abstract class BaseHttpRequest implements Runnable
{
	/**
	 * run reads this after prepareData, uses it to decode the reply and passes it back to
	 * onFinished.
	 */
	private JceStruct sendRequest = null;
	private boolean isCancel = false;
	private static String TAG = "TMSelfUpdate_BaseHttpRequest";

	public boolean isCancel()
	{
		return isCancel;
	}

	public void run()
	{
		// A request cancelled before it starts does no network work and makes no callback.
		if (isCancel())
			return;
		// This hook runs before the null check, so an override may call setData here.
		prepareData();
		if (sendRequest == null)
		{
			return;
		}
		byte[] sendData = ProtocolPackage.buildPostData(ProtocolPackage.buildRequest(sendRequest));

		OutputStream out = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		try
		{
			String serverUrl = GlobalManager.self().getSeverAdress();
			URL url = new URL(serverUrl);
			XLog.i(TAG, "apkUpdate serverUrl=" + url);
			String netTypeName = NetUtils.getNetStatus();
			if (!TextUtils.isEmpty(netTypeName))
			{
				// WAP networks need to go through the carrier proxy
				Proxy httpProxy = null;
				// Matching ignores case, so "CTWAP" picks mCTProxyHost. Both proxies use
				// mProxyPort, and any other network name connects directly.
				if (netTypeName.equalsIgnoreCase("cmwap") || netTypeName.equalsIgnoreCase("3gwap")
						|| netTypeName.equalsIgnoreCase("uniwap"))
				{
					httpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(NetUtils.mProxyHost,
							NetUtils.mProxyPort));
				} else if (netTypeName.equalsIgnoreCase("ctwap"))
				{
					httpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(NetUtils.mCTProxyHost,
							NetUtils.mProxyPort));
				}
				if (httpProxy != null)
				{
					conn = (HttpURLConnection) url.openConnection(httpProxy);
				}
			}
			if (conn == null)
				conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.addRequestProperty("User-Agent", "AssistantDownloader");
			conn.addRequestProperty("Content-Type", "application/octet-stream");

			// The limits are thirty seconds for connecting and thirty seconds for each read.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			out = conn.getOutputStream();
			out.write(sendData);
			out.flush();
			out.close();

			is = conn.getInputStream();
			// Cancellation is checked only after the request was sent, so a late cancel drops the
			// reply with neither callback.
			if (isCancel())
			{
				TMLog.i(TAG, "request is cancel");
				return;
			}
			TMLog.i(TAG, "url:" + serverUrl + "; httpCode=" + conn.getResponseCode());
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				if (is != null)
				{
					byte[] data = BaseUtils.toByteArray(is);
					// A reply of four bytes or fewer fails at once. A non-200 code or a null
					// stream falls through to the failure call below.
					if (data != null && data.length > 4)
					{
						TMLog.i(TAG, "onDataReceiveSuccess(data != null && data.length > 4)");
						Response jceResp = ProtocolPackage.unpackPackage(data);
						if (jceResp != null && jceResp.body != null)
						{
							JceStruct jce = ProtocolPackage.unpageageJceResponse(sendRequest, jceResp.body);
							if (jce != null)
							{
								onFinished(sendRequest, jce);
								return;
							}
						}
						// A null package, body or decoded struct only logs here, then reaches the
						// onDataReceiveFailed call after this block.
						TMLog.i(TAG, "jceResp == null || jceResp.body == null");
					}
					else
					{
						TMLog.i(TAG, "onDataReceiveFailed()(data == null || data.length <= 4)");
						onDataReceiveFailed();
						return;
					}
				}
			}
			TMLog.i(TAG, "onDataReceiveFailed()");
			onDataReceiveFailed();
		}
		catch (Exception e)
		{
			// This also catches exceptions thrown from onFinished, which then trigger
			// onDataReceiveFailed as well.
			e.printStackTrace();
			onDataReceiveFailed();
			TMLog.e(TAG, "exception:", e);
		}
		finally
		{
			// The streams and the connection are released on every path, including the early
			// returns. out may already be closed at this point, and any error from the second
			// close is caught.
			if (is != null)
				try
				{
					is.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			if (out != null)
				try
				{
					out.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			if (conn != null)
				conn.disconnect();
		}
	}

	public void setCancel(boolean flag)
	{
		isCancel = flag;
	}

	public void setData(JceStruct data)
	{
		sendRequest = data;
	}

	public void prepareData()
	{
	}

	public abstract void onFinished(JceStruct aRequest, JceStruct aResponse);

	public abstract void onDataReceiveFailed();
}
