// Host server API stand-in: a root servlet with its priority, highest first.
package com.inet.http;

public record RootServletPriorityMatch( int getPriority, PluginServlet getPluginServlet ) implements Comparable<RootServletPriorityMatch>
{
    @Override
    public int compareTo( RootServletPriorityMatch other )
    {
        return Integer.compare( other.getPriority, getPriority );
    }
}
