package com.fendelin.autoid.sdk;

/**
 * Reflection calls into the terminal library. The library reuses this wrapper's class names, so
 * every class is resolved through the loader given here, never through the wrapper's own. No
 * method throws: a failure is printed and gives null.
 */
public class ReflectionUtil
{
    private final ClassLoader mClassLoader;

    public ReflectionUtil(ClassLoader classLoader)
    {
        mClassLoader = classLoader;
    }

    /** Binary name: a nested class is "Outer$Inner". */
    public Class<?> getClassObject(String className)
    {
        try
        {
            return mClassLoader.loadClass(className);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** Nested class simpleName of outerClass, e.g. Notification and "Led". */
    public Class<?> getEnumClass(Class<?> outerClass, String simpleName)
    {
        return (outerClass == null) ? null : getClassObject(outerClass.getName() + "$" + simpleName);
    }

    /** The constant of enumClass that has this name. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Object getEnumObj(Class<?> enumClass, String name)
    {
        try
        {
            return Enum.valueOf((Class) enumClass, name);
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls the public method of className on target (null for a static method). Null types and
     * args mean no arguments.
     */
    public Object invokeMethod(Object target, String methodName, String className, Class<?>[] types, Object[] args)
    {
        try
        {
            return getClassObject(className).getMethod(methodName, types).invoke(target, args);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes value to the public field of className on target. */
    public void invokeSetField(Object value, Object target, String fieldName, String className)
    {
        try
        {
            getClassObject(className).getField(fieldName).set(target, value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Object getReflectionInstance(String className)
    {
        try
        {
            return getClassObject(className).getConstructor().newInstance();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public Object getReflectionInstance(String className, Class<?> paramType, Object arg)
    {
        try
        {
            return getClassObject(className).getConstructor(paramType).newInstance(arg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
