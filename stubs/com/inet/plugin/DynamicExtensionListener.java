// Host server API stand-in: told of the values of an extension class.
package com.inet.plugin;

import java.util.List;

public interface DynamicExtensionListener<T>
{
    void valuesChanged( List<T> values );
}
