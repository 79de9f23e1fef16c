/*
 * Adapts the shared scan manager to the model named "6B". Results arrive one code at a time, and
 * no multiple-code handler is offered. Only trigger modes numbered below HANDS_FREE, other than
 * CONTINUOUS, are accepted. Illumination is kept by the library as a boolean, converted to and
 * from DISABLE and PARAM1.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

public class ScanManager6B extends ScanManager
{
	public ScanManager6B(Context context)
	{
		super(context, "6B");
	}

	@Override
	DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler()
	{
		return (new DecodeResultListenerProxyHandler6B());
	}

	@Override
	MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler()
	{
		// Returns null, so this model has no multiple-result handler.
		return null;
	}

	class DecodeResultListenerProxyHandler6B extends DecodeResultListenerProxyHandlerBase
	{
		@Override
		ArrayList<DecodeData> getDecodeDataList(Object obj)
		{
			ArrayList<DecodeData> ret = new ArrayList<DecodeData>();
			// Reads the single code's type, raw bytes and text by reflection and wraps them in a
			// one-element list.
			String strCodeType = (String) mRefUtil.invokeMethod(obj, "getCodeType", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			byte[] bytRawData = (byte[]) mRefUtil.invokeMethod(obj, "getRawData", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			String strData = (String) mRefUtil.invokeMethod(obj, "getData", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
			ret.add(new DecodeData(strCodeType, bytRawData, strData));
			return ret;
		}
	}

	@Override
	boolean setFieldForTriggerMode(Object value, Object params, Class<?> tClass)
	{
		// CONTINUOUS is checked first, before the value is cast to TriggerMode for the numeric
		// comparison below.
		if (value.equals(Trigger.TriggerMode.CONTINUOUS))
		{
			// do not support
			return false;
		}
		else if (((Trigger.TriggerMode) value).getValue() >= Trigger.TriggerMode.HANDS_FREE.getValue())
		{
			// do not support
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
		// A Boolean is refused, and only DISABLE or PARAM1, as constant or name string, passes.
		if (value.equals(true) || value.equals(false))
			return false;
		else if ((value instanceof String)?
				(value.equals(Decoder.IlluminationLed.DISABLE.name()) || value.equals(Decoder.IlluminationLed.PARAM1.name())) :
				(value == Decoder.IlluminationLed.DISABLE || value == Decoder.IlluminationLed.PARAM1))
		{
			// PARAM1 becomes true and DISABLE false before being written to the library field.
			boolean f = (value == Decoder.IlluminationLed.PARAM1 || Decoder.IlluminationLed.PARAM1.name().equals(value)) ? true : false;
			mRefUtil.invokeSetField(f, params, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
			return true;
		}
		return false;
	}

	@Override
	Object getFieldForIlluminationLed(Object field)
	{
		// Reverses the setter: true reads back as PARAM1 and false as DISABLE.
		boolean f = (Boolean)field;
		if(f)
		{
			return Decoder.IlluminationLed.PARAM1;
		}
		else
		{
			return Decoder.IlluminationLed.DISABLE;
		}
	}
}
