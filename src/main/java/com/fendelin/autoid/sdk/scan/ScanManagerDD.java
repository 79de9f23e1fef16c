/*
 * Adapts the shared scan manager to the model named "DD". It is the only variant shown that
 * supplies a handler for multiple-code results as well as single ones. Both handlers rebuild
 * entries by zipping parallel lists read by reflection from the library result object. Trigger
 * modes pass through unfiltered, illumination accepts four levels, and reading illumination back
 * always gives DISABLE.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;

import java.util.ArrayList;

public class ScanManagerDD extends ScanManager
{
	public ScanManagerDD(Context context)
	{
		super(context, "DD");
	}

	@Override
	DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler()
	{
		return (new DecodeResultListenerProxyHandler());
	}

	@Override
	MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler()
	{
		// Returns a real handler, so multiple-decode results from the library are converted for
		// this model.
		return (new MultipleDecodeResultListenerProxyHandler());
	}

	class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase
	{
		@Override
		ArrayList<DecodeData> getDecodeDataList(Object obj)
		{
			ArrayList<DecodeData> ret = new ArrayList<DecodeData>();
			
			// The three lists are zipped by index, with the loop sized by the code-type list, so
			// the other two lists must be at least as long.
			ArrayList<String> lstCodeType = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			ArrayList<byte[]> lstRawData = (ArrayList<byte[]>) mRefUtil.invokeMethod(obj, "getRawDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			ArrayList<String> lstData = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			for(int i = 0; i < lstCodeType.size(); i++)
			{
				ret.add(new DecodeData(lstCodeType.get(i), lstRawData.get(i), lstData.get(i)));
			}
			return ret;
		}
	}

	class MultipleDecodeResultListenerProxyHandler extends MultipleDecodeResultListenerProxyHandlerBase
	{
		@Override
		ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object obj)
		{
			ArrayList<MultipleDecodeData> ret = new ArrayList<MultipleDecodeData>();
			
			// Reads five parallel lists from the library MultipleDecodeResult: code type, raw
			// bytes, text, the int arrays from getVerDataList and the Integers from getCodeIdList.
			ArrayList<String> lstCodeType = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
			ArrayList<byte[]> lstRawData = (ArrayList<byte[]>) mRefUtil.invokeMethod(obj, "getRawDataList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
			ArrayList<String> lstData = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getDataList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
			ArrayList<int[]> lstVerData = (ArrayList<int[]>) mRefUtil.invokeMethod(obj, "getVerDataList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
			ArrayList<Integer> lstCodeId = (ArrayList<Integer>) mRefUtil.invokeMethod(obj, "getCodeIdList", "com.fendelin.autoid.sdk.scan.MultipleDecodeResult", null, null);
			// Each index takes one element from every list. For example, three codes yield three
			// MultipleDecodeData entries, and every other list must hold at least as many elements
			// as the code-type list.
			for(int i = 0; i < lstCodeType.size(); i++)
			{
				ret.add(new MultipleDecodeData(lstCodeType.get(i), lstRawData.get(i), lstData.get(i), lstVerData.get(i), lstCodeId.get(i)));
			}
			return ret;
		}
	}

	@Override
	boolean setFieldForTriggerMode(Object value, Object params, Class<?> tClass)
	{
		// No mode is refused here: every value goes to enum_SetField and the method returns true.
		enum_SetField(value, params, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
		return true;
	}

	@Override
	boolean setFieldForIlluminationLed(Object value, Object params, Class<?> tClass)
	{
		// Accepts DISABLE or PARAM1 to PARAM3, either as the constant or as its name string.
		// Anything else returns false with params unchanged.
		if((value instanceof String)?
				value.equals(Decoder.IlluminationLed.DISABLE.name()) || value.equals(Decoder.IlluminationLed.PARAM1.name()) ||
				value.equals(Decoder.IlluminationLed.PARAM2.name()) || value.equals(Decoder.IlluminationLed.PARAM3.name()):
				value == Decoder.IlluminationLed.DISABLE || value == Decoder.IlluminationLed.PARAM1 ||
				value == Decoder.IlluminationLed.PARAM2 || value == Decoder.IlluminationLed.PARAM3)
		{
			// Resolves the value's text to the matching constant of tClass and writes that
			// constant into the library's illuminationLed field.
			Object instance = mRefUtil.getEnumObj(tClass, value.toString());
			mRefUtil.invokeSetField(instance, params, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
			return true;
		}
		return false;
	}
	
	@Override
	Object getFieldForIlluminationLed(Object field)
	{
		// Ignores the field and always reports DISABLE.
		return Decoder.IlluminationLed.DISABLE;
	}
}
