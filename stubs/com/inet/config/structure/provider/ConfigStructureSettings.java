// Host server API stand-in: the settings of one page request, passed through.
package com.inet.config.structure.provider;

public class ConfigStructureSettings
{
}
