/*
 * Defines a one-method callback, onPropertyFetched, which takes no arguments.
 */
package ph.com.jalneno.brochure;

public interface PropertyFetchedListener{
    void onPropertyFetched();
}
