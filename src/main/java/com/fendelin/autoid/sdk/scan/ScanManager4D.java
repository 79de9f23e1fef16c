/*
 * Adapts the shared scan manager to the model named "4D". Each decode result is rebuilt from
 * parallel per-code lists read from the library object, and no multiple-code handler is offered.
 * Continuous triggering is refused, and hands-free is refused too when ModelUtil.is4DE() is true.
 * Illumination accepts four levels.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

public class ScanManager4D extends ScanManager
{
	public ScanManager4D(Context context)
	{
		super(context, "4D");
	}

	@Override
	DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler()
	{
		return (new DecodeResultListenerProxyHandler());
	}

	@Override
	MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler()
	{
		// Returns null, so this model has no multiple-result handler.
		return null;
	}

	class DecodeResultListenerProxyHandler extends DecodeResultListenerProxyHandlerBase
	{
		@Override
		ArrayList<DecodeData> getDecodeDataList(Object obj)
		{
			ArrayList<DecodeData> ret = new ArrayList<DecodeData>();
			// The three lists are read by reflection and zipped by index. The loop length comes
			// from the code-type list, so the raw-data and text lists must hold at least as many
			// entries. For example, lists of size 2 yield two DecodeData entries in the same
			// order.
			ArrayList<String> lstCodeType = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			ArrayList<byte[]> lstRawData = (ArrayList<byte[]>) mRefUtil.invokeMethod(obj, "getRawDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			ArrayList<String> lstData = (ArrayList<String>) mRefUtil.invokeMethod(obj, "getDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			for (int i = 0; i < lstCodeType.size(); i++)
			{
				ret.add(new DecodeData(lstCodeType.get(i), lstRawData.get(i), lstData.get(i)));
			}
			return ret;
		}
	}

	@Override
	boolean setFieldForTriggerMode(Object value, Object params, Class<?> tClass)
	{
		// CONTINUOUS is refused for every device of this model, and HANDS_FREE only when
		// ModelUtil.is4DE() reports true.
		if (value.equals(Trigger.TriggerMode.CONTINUOUS))
		{
			// do not support continuous mode
			return false;
		}
		else if (ModelUtil.is4DE() && value.equals(Trigger.TriggerMode.HANDS_FREE))
		{
			// do not support hands free mode for 4D E
			return false;
		}
		else
		{
			enum_SetField(value, params, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", enumScanParams_TriggerMode);
			return true;
		}
	}

	@Override
	boolean setFieldForIlluminationLed(Object value, Object params, Class<?> tClass)
	{
		// Accepts DISABLE or PARAM1 to PARAM3, either as the constant or as its name string.
		// Anything else, including a Boolean, returns false without touching params.
		if((value instanceof String)?
				value.equals(Decoder.IlluminationLed.DISABLE.name()) || value.equals(Decoder.IlluminationLed.PARAM1.name()) ||
				value.equals(Decoder.IlluminationLed.PARAM2.name()) || value.equals(Decoder.IlluminationLed.PARAM3.name()):
				value == Decoder.IlluminationLed.DISABLE || value == Decoder.IlluminationLed.PARAM1 ||
				value == Decoder.IlluminationLed.PARAM2 || value == Decoder.IlluminationLed.PARAM3)
		{
			// The value's text is looked up as a constant of tClass, and that constant is what
			// gets written into the library's illuminationLed field.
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
