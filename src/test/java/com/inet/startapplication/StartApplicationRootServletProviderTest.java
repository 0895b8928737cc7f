/*
 * Tests that the root servlet match follows the stored start application setting. The servlet
 * whose path equals the value wins with priority 10000; an empty or unknown value gives NO_MATCH;
 * a value stored before its servlet registers, or changed later, takes effect without a restart.
 * All tests share the registry singleton and the stored setting, so each uses its own paths to
 * avoid matching servlets registered by another test.
 */
package com.inet.startapplication;

import static com.inet.http.RootServletProvider.NO_MATCH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.inet.config.ConfigValue;
import com.inet.http.PluginServlet;
import com.inet.http.RootServletPriorityMatch;
import com.inet.plugin.DynamicExtensionManager;

import org.junit.jupiter.api.Test;

class StartApplicationRootServletProviderTest
{
    // Saves the setting as the settings page does and asks for the root servlet.
    private static RootServletPriorityMatch root( String value )
    {
        ConfigValue.setStoredValue( StartApplicationServerPlugin.STARTAPPLICATION_CONFIGKEY, value );
        return StartApplicationRootServletProvider.getInstance().getRootServletMatch( "", null );
    }

    private static PluginServlet register( String path )
    {
        // A lambda works because PluginServlet has the single method getPathSpec.
        PluginServlet servlet = () -> path;
        DynamicExtensionManager.getInstance().register( PluginServlet.class, servlet );
        return servlet;
    }

    @Test
    void storedValueSelectsServletWithExactlyThatPath()
    {
        // A longer path with the same prefix is registered first, so the match must be exact
        // rather than by prefix.
        register( "/root-a/sub" );
        PluginServlet servlet = register( "/root-a" );
        RootServletPriorityMatch match = root( "/root-a" );
        assertSame( servlet, match.getPluginServlet() );
        assertEquals( 10000, match.getPriority() );
    }

    @Test
    void emptyValueAndUnknownPathGiveNoMatch()
    {
        register( "/root-b" );
        // A known path is stored first, so the following NO_MATCH comes from the new value and not
        // from a leftover one.
        root( "/root-b" );
        assertSame( NO_MATCH, root( "" ) );
        root( "/root-b" );
        assertSame( NO_MATCH, root( "/root-unknown" ) );
    }

    @Test
    void valueStoredBeforeItsServletIsMatchedOnceItRegisters()
    {
        assertSame( NO_MATCH, root( "/root-late" ) );
        PluginServlet servlet = register( "/root-late" );
        // The value is not stored again here, so the match comes from the registration alone.
        assertSame( servlet, StartApplicationRootServletProvider.getInstance().getRootServletMatch( "", null ).getPluginServlet() );
    }

    @Test
    void changedValueSwitchesTheMatchWithoutRestart()
    {
        PluginServlet first = register( "/root-c1" );
        PluginServlet second = register( "/root-c2" );
        assertSame( first, root( "/root-c1" ).getPluginServlet() );
        assertSame( second, root( "/root-c2" ).getPluginServlet() );
    }
}
