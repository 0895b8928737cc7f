// Host server API stand-in: a plug-in's description.
package com.inet.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.TYPE )
public @interface PluginInfo
{
    String id();

    String version();

    String dependencies();

    String optionalDependencies();

    String group();

    String packages();

    String flags();

    String icon();
}
