// Host server API stand-in: an element of the settings page that the plug-in only passes on.
package com.inet.config.structure.model;

public class ConfigGroup
{
}
