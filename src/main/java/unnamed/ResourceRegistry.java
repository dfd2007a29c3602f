/*
 * Keyed registry of Resource values: get, create on demand, test membership, or list all entries.
 */
package unnamed;

import java.util.Map;

public interface ResourceRegistry
{
    Resource getOrCreate(final String key, final ValueProvider valueProvider);
    
    boolean contains(final Object value);
    
    Map getAll();
    
    Object get(final String key);
}
