// Host server API stand-in: a resource bundle read through a class's loader.
package com.inet.classloader;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class I18nMessages
{
    private final String bundle;

    private final Class<?> cls;

    public I18nMessages( String bundle, Class<?> cls )
    {
        this.bundle = bundle;
        this.cls = cls;
    }

    public String getMsg( String key, Object... args )
    {
        String msg = ResourceBundle.getBundle( bundle, Locale.getDefault(), cls.getClassLoader() ).getString( key );
        return MessageFormat.format( msg, args );
    }
}
